/*
 * Pairs a title with its data text, as AvatarInfo builds it from nested JSON.
 */
package com.zaltano.princessmakeup.alarm;

public class TitleData {
    public String title;
    public String data;
    
    public TitleData(String title,String data){
        this.title=title;
        this.data=data;
    }
}
