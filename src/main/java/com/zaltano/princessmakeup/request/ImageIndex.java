/*
 * Keeps a static flat list of ImageItem entries, one for each image across a list of posts. This
 * lets an image, given by post index and image index, be mapped to its running position in that
 * flat order. rebuildIndex replaces the entries from a post list, and lookupIndex finds the
 * position for a pair.
 */
package com.zaltano.princessmakeup.request;

import com.zaltano.princessmakeup.helpers.ValueUtils;
import com.zaltano.princessmakeup.alarm.ImageInfo;
import com.zaltano.princessmakeup.alarm.Post;
import com.zaltano.princessmakeup.alarm.PostDetail;

import java.util.ArrayList;
import java.util.List;

public final class ImageIndex {
    private static List entries = new ArrayList();

    public static List getEntries() {
        return entries;
    }

    /**
     * Linear scan for the first entry matching both indexes. It returns 0 when nothing matches,
     * the same value as the first position, so an empty index also gives 0.
     */
    public static int lookupIndex(int postIndex, int imageIndex) {
        int entryIndex = 0;
        int position = 0;
        while (entryIndex < entries.size()) {
            if (((ImageItem) entries.get(entryIndex)).postIndex != postIndex || ((ImageItem) entries.get(entryIndex)).imageIndex != imageIndex) {
                entryIndex++;
            } else {
                position = ((ImageItem) entries.get(entryIndex)).position;
                break;
            }
        }
        return position;
    }

    public static void rebuildIndex(List list) {
        ImageItem imageItem;
        entries.clear();
        // Running count of images seen so far; each image takes the next value. For example, posts
        // with 2, 0 and 3 images get positions 0 and 1, nothing, and 2 to 4.
        int nextPosition = 0;
        for (int postIndex = 0; postIndex < list.size(); postIndex++) {
            Post post = (Post) list.get(postIndex);
            if (post.getImages().size() > 0) {
                int imageIndex = 0;
                int position = nextPosition;
                while (imageIndex < post.getImages().size()) {
                    String imageUrl = ValueUtils.toStr(((ImageInfo) post.getImages().get(imageIndex)).getValue(ImageInfo.imageUrlKey));
                    String userName = ValueUtils.toStr(post.getValue(Post.userNameKey));
                    // Images of the thread's main post are all filed under post index 0
                    boolean isMainPost = post.getClass().equals(PostDetail.class);
                    int filedPostIndex = isMainPost ? 0 : postIndex;
                    nextPosition = position + 1;
                    imageItem = new ImageItem(userName, imageUrl, filedPostIndex, imageIndex, position);
                    entries.add(imageItem);
                    imageIndex++;
                    position = nextPosition;
                }
                nextPosition = position;
            }
        }
    }
}
