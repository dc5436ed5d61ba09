/*
 * Collects the fields of a post being written or edited and turns them into the parameter map sent
 * through PostSender.submitRequestWithCheck. init fills the parameters from an existing Post
 * according to the action; for edits it also records that post's images and products. The setters
 * let the editor change the subject, message, images, products and group. submit compares the
 * current images and products with what init recorded to add update flags, adds the image and
 * product parameters, and hands everything on.
 */
package com.zaltano.princessmakeup.request;

import com.zaltano.princessmakeup.callback.RequestCallback;
import com.zaltano.princessmakeup.classes.bbs.adapter.model.ImageAttachment;
import com.zaltano.princessmakeup.helpers.ValueUtils;
import com.zaltano.princessmakeup.alarm.ImageInfo;
import com.zaltano.princessmakeup.alarm.Post;
import com.zaltano.princessmakeup.alarm.PostDetail;
import com.zaltano.princessmakeup.alarm.ReviewModel;
import com.tencent.mm.sdk.platformtools.Log;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PostRequest implements Serializable {
    public Post post;
    /**
     * A new thread by default; init and setGroupId overwrite it.
     */
    public String action = "actthread";
    /**
     * URLs of the images loaded by init, in order; submit compares the current images against
     * them.
     */
    public List imageUrls = new ArrayList();
    /**
     * Current images as ImageAttachment objects. init seeds them for edits and setImages replaces
     * them.
     */
    public List images = new ArrayList();
    /**
     * Products recorded by init. Nothing else here changes them, so submit uses them as the
     * baseline.
     */
    public List products = new ArrayList();
    /**
     * Current products: init seeds them with the same entries as products, setProducts replaces
     * them, and getProducts returns them.
     */
    public List originalProducts = new ArrayList();
    /**
     * Request parameters; submit passes this same map to PostSender.
     */
    Map params = new HashMap();

    public PostRequest() {
        this.params.clear();
    }

    public final Post getPost() {
        return this.post;
    }

    public final String getParam(String key) {
        return ValueUtils.toStr(this.params.get(key));
    }

    /**
     * Always sets group_id and tid. The two edit actions also send pid and message, edit-thread
     * adds the subject, and the post's images and products are copied. A reply or new thread from
     * a post that is not a PostDetail sends its pid as fpid. A second call appends the images and
     * products again.
     */
    public final void init(Post post, String action) {
        this.post = post;
        this.action = action;
        String groupId = ValueUtils.toStr(this.post.getValue(Post.groupIdKey));
        String tid = ValueUtils.toStr(this.post.getValue(Post.tidKey));
        String pid = ValueUtils.toStr(this.post.getValue(Post.pidKey));
        this.params.put("group_id", groupId);
        this.params.put("tid", tid);
        if (isEditReply() || isEditThread()) {
            this.params.put("pid", pid);
            if (isEditThread()) {
                try {
                    // The cast fails when an edit-thread post is not a PostDetail. The subject is
                    // then left out, and the rest of init still runs.
                    this.params.put("subject", ValueUtils.toStr(((PostDetail) this.post).getValue(PostDetail.subjectKey)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            this.params.put("message", ValueUtils.toStr(this.post.getValue(Post.messageKey)));
            // Each image is kept twice: as an attachment the editor can change, and as its URL for
            // the comparison in submit.
            for (ImageInfo image : (List<ImageInfo>) this.post.getImages()) {
                String imageUrl = ValueUtils.toStr(image.getValue(ImageInfo.imageUrlKey));
                String aid = ValueUtils.toStr(image.getValue(ImageInfo.aidKey));
                this.images.add(new ImageAttachment(imageUrl, aid));
                this.imageUrls.add(imageUrl);
            }
            for (ReviewModel product : (List<ReviewModel>) this.post.getProducts()) {
                this.products.add(product);
                this.originalProducts.add(product);
            }
        } else if ((isReply() || isNewThread()) && !this.post.getClass().equals(PostDetail.class)) {
            this.params.put("fpid", pid);
        }
    }

    public final void putSubjectMessage(String subject, String message) {
        this.params.put("subject", subject);
        this.params.put("message", message);
    }

    public final void setImages(List list) {
        this.images.clear();
        this.images.addAll(list);
    }

    /**
     * Switches the request to a new thread in the given group; the other parameters already in the
     * map stay.
     */
    public final void setGroupId(String groupId) {
        this.action = "actthread";
        this.params.put("group_id", groupId);
    }

    /**
     * Only the current list changes; the record from init stays in products for the comparison in
     * submit.
     */
    public final void setProducts(List list) {
        this.originalProducts.clear();
        this.originalProducts.addAll(list);
    }

    public final boolean isEditThread() {
        return "acteditthread".equals(this.action);
    }

    public final void setMessage(String message) {
        this.params.put("message", message);
    }

    public final boolean isEditReply() {
        return "acteditreplie".equals(this.action);
    }

    public final boolean isNewThread() {
        return "actthread".equals(this.action);
    }

    public final boolean isReply() {
        return "actreplie".equals(this.action);
    }

    public final String getAction() {
        return this.action;
    }

    public final List getImages() {
        return this.images;
    }

    public final List getProducts() {
        return this.originalProducts;
    }

    public final void submit(RequestCallback requestCallback) {
        int i = 0;
        // Flag the images as changed when the list differs from the one loaded in init
        if (this.imageUrls.size() == this.images.size()) {
            int i2 = 0;
            // For example, loaded URLs [a, b] against current images [b, a] differ at index 0 and
            // set update_image, while [a, b] against [a, b] leaves it unset.
            while (i2 < this.imageUrls.size()) {
                // The path of an ImageAttachment holds the image URL, given how init builds it, so
                // a reordered or replaced image flags an update.
                if (((String) this.imageUrls.get(i2)).equals(((ImageAttachment) this.images.get(i2)).getPath())) {
                    i2++;
                } else {
                    this.params.put("update_image", "1");
                    break;
                }
            }
        } else {
            this.params.put("update_image", "1");
        }
        Log.d("POST_PARAMS", new StringBuilder(String.valueOf(this.products.size())).append(":").append(this.originalProducts.size()).toString());
        // Products are compared by product_id at each position, so the same products in another
        // order also count as an update, and a change in count sets the flag at once.
        if (this.products.size() == this.originalProducts.size()) {
            int i3 = 0;
            while (i3 < this.products.size()) {
                if (((ReviewModel) this.products.get(i3)).getValue("product_id").equals(((ReviewModel) this.originalProducts.get(i3)).getValue("product_id"))) {
                    i3++;
                } else {
                    this.params.put("update_product", "1");
                    break;
                }
            }
        } else {
            this.params.put("update_product", "1");
        }
        try {
            if (this.images.size() > 0) {
                List localPaths = new ArrayList();
                List ids = new ArrayList();
                for (int i4 = 0; i4 < this.images.size(); i4++) {
                    // Only paths that are not URLs go into "images"; those already uploaded are
                    // left out, while "ids" lists every image.
                    if (!ValueUtils.isUrl(((ImageAttachment) this.images.get(i4)).getPath())) {
                        localPaths.add(((ImageAttachment) this.images.get(i4)).getPath());
                    }
                }
                // ids holds the aid of every image in list order, uploaded or not, while images
                // holds only the local paths.
                while (i < this.images.size()) {
                    ids.add(((ImageAttachment) this.images.get(i)).getAid());
                    i++;
                }
                if (this.images.size() > 0) {
                    this.params.put("images", localPaths);
                    this.params.put("ids", ids);
                }
            }
            // Only the first current product's id is sent, even when several are attached.
            if (this.originalProducts.size() > 0) {
                this.params.put("product_id", ((ReviewModel) this.originalProducts.get(0)).getValue("product_id"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The map itself is passed on, so flags written here stay in params for any later submit.
        PostSender.submitRequestWithCheck(this.action, this.params, requestCallback);
    }
}
