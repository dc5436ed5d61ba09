/*
 * Supplies the thumbnails of a paged drag-and-drop image grid by implementing the library
 * interface i. Pages are ItemList objects held in items, and the constructor wraps the whole image
 * list into one page. The index-based methods read, swap, move or remove items through getPage and
 * getPageItems. Each thumbnail view is built fresh with a delete button wired to an
 * ImageClickListener. enableEditing and disableEditing set the button's visibility flag and then
 * call refresh.
 */
package com.zaltano.princessmakeup.classes.bbs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import ca.laplanete.mobile.pageddragdropgrid.PagedDragDropGrid;
import ca.laplanete.mobile.pageddragdropgrid.i;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.classes.bbs.adapter.model.ItemList;
import com.zaltano.princessmakeup.classes.bbs.adapter.model.ImageAttachment;
import com.zaltano.princessmakeup.classes.bbs.views.UPubTopicImageListView;
import com.zaltano.princessmakeup.image.ImageLoader;
import com.zaltano.princessmakeup.helpers.DisplayUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ImageGridAdapter implements i {
    private Context context;
    private DisplayImageOptions imageOptions = ImageLoader.getAvatarOptions();
    UPubTopicImageListView imageListView;
    private PagedDragDropGrid grid;
    private boolean editable = false;
    /**
     * Each element is one page, an ItemList, and getPage casts it without checking.
     */
    @SuppressWarnings("rawtypes")
	List items = new ArrayList();

    /**
     * 构造适配器
     *
     * @param context 上下文
     * @param items   图片列表
     */
    @SuppressWarnings("rawtypes")
	public ImageGridAdapter(Context context, UPubTopicImageListView imageListView, PagedDragDropGrid grid, List items) {
        this.context = context;
        this.imageListView = imageListView;
        this.grid = grid;
        // The whole incoming list becomes a single page, so right after construction the page
        // count is 1.
        ItemList content = new ItemList();
        content.setItems(items);
        this.items.add(content);
    }

    private List getPageItems(int pageIndex) {
        // An out-of-range page index yields an empty list instead of throwing, unlike getPage.
        return this.items.size() > pageIndex ? ((ItemList) this.items.get(pageIndex)).getItems() : Collections.emptyList();
    }

    private ItemList getPage(int position) {
        return (ItemList) this.items.get(position);
    }

    @Override
    public final int a() {
        return 1;
    }

    @Override
    public final int a(int pageIndex) {
        return this.getPageItems(pageIndex).size();
    }

    @Override
    public final View a(int pageIndex, int position) {
        // A new view is inflated on every call, and no view is reused.
        View view = LayoutInflater.from(this.context).inflate(R.layout.h_public_image_item, null);
        try {
            View thumbContainer = view.findViewById(R.id.thumbContainer);
            ImageView thumb = (ImageView) view.findViewById(R.id.thumb);
            LinearLayout.LayoutParams containerParams = (LinearLayout.LayoutParams) thumbContainer.getLayoutParams();
            // Five thumbnails share the screen width less 10 dip. For example, with a 720 px
            // screen and dipToPx(10) giving 20, size is (720 - 20) / 5 = 140.
            int size = (int) (((double) DisplayUtils.getScreenWidth() - (double) DisplayUtils.dipToPx(context, 10F)) / 5D);
            containerParams.width = size;
            containerParams.height = size;
            thumbContainer.setLayoutParams(containerParams);
            RelativeLayout.LayoutParams thumbParams = (RelativeLayout.LayoutParams) thumb.getLayoutParams();
            // The image inside is the container size less dipToPx(11), kept square. For example,
            // 140 - 22 = 118.
            thumbParams.width = size - DisplayUtils.dipToPx(context, 11F);
            thumbParams.height = thumbParams.width;
            thumb.setLayoutParams(thumbParams);
            // The cast expects an ImageAttachment. Any exception here or above is caught, and the
            // view is returned partly set up.
            ImageAttachment attachment = (ImageAttachment) this.getPageItems(pageIndex).get(position);
            ImageLoader.getInstance();
            ImageLoader.display(attachment.getPath(), thumb, this.imageOptions);

            ImageView deleteButton = (ImageView) view.findViewById(R.id.deleteButton);
            if (this.editable) {
                deleteButton.setVisibility(View.VISIBLE);
            } else {
                deleteButton.setVisibility(View.GONE);
            }
            // The listener is attached even when the button is hidden. It carries the item's
            // position inside the page at the time the view was built.
            deleteButton.setOnClickListener(new ImageClickListener(this, position));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public final void a(int pageIndex, int fromIndex, int toIndex) {
        this.getPage(pageIndex).swapItems(fromIndex, toIndex);
    }

    @Override
    public final int b() {
        return this.items.size();
    }

    @Override
    public final void b(int pageIndex, int itemIndex) {
        // A move to the previous page is skipped on the first page, so with only the single page
        // from the constructor nothing moves.
        int target = pageIndex - 1;
        if (target >= 0) {
            ItemList source = this.getPage(pageIndex);
            this.getPage(target).addItem(source.takeItemAt(itemIndex));
        }
    }

    @Override
    public final int c() {
        return 5;
    }

    @Override
    public final void c(int pageIndex, int itemIndex) {
        int target = pageIndex + 1;
        // Likewise, a move to the next page is skipped when no next page exists.
        if (target < this.b()) {
            ItemList source = this.getPage(pageIndex);
            this.getPage(target).addItem(source.takeItemAt(itemIndex));
        }
    }

    public final void refresh() {
        // INVISIBLE hides the list but keeps its space in the layout, unlike GONE.
        if (this.imageListView.getCount() > 0) {
            this.imageListView.setVisibility(View.VISIBLE);
        } else {
            this.imageListView.setVisibility(View.INVISIBLE);
        }
        this.grid.h();
    }

    @Override
    public final void d(int pageIndex, int itemIndex) {
        this.getPage(pageIndex).removeItemAt(itemIndex);
    }

    public final void enableEditing() {
        // The flag is read only when a thumbnail view is built, and refresh is called after each
        // change.
        editable = true;
        refresh();
    }

    public final void disableEditing() {
        editable = false;
        refresh();
    }
}
