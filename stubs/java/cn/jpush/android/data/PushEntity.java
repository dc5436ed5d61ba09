/*
 * Stand-in for a JPush pushed message (cn.jpush.android.data.PushEntity); passed in intents, so
 * it is Serializable.
 */
package cn.jpush.android.data;

import java.io.Serializable;

public class PushEntity implements Serializable {
    public String messageId;
    public String messageKey;
    public String title;
    public String content;
    public String contentType;
    public String extras;
    public String filePath;
    public String packageName;

    public boolean hasFilePath() {
        return filePath != null && filePath.length() > 0;
    }
}
