/*
 * Wraps a raw List of ImageAttachment values with index-based take, swap, add and remove; getItems
 * hands out the field itself, so edits made through the returned list change this object.
 */
package com.zaltano.princessmakeup.classes.bbs.adapter.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Ordered list of ImageAttachment entries; the list may be replaced wholesale through setItems, so
 * callers can share it.
 */
public final class ItemList {

    private List items;

    public ItemList() {
        this.items = new ArrayList();
    }

    /**
     * Reads the element before removing it, so a bad index or a non-ImageAttachment element throws
     * and leaves the list unchanged.
     */
    public final ImageAttachment takeItemAt(int i) {
        ImageAttachment item = (ImageAttachment) this.items.get(i);
        this.items.remove(i);
        return item;
    }

    public final List getItems() {
        return items;
    }

    public final void swapItems(int fromIndex, int toIndex) {
        Collections.swap(this.items, fromIndex, toIndex);
    }

    public final void addItem(ImageAttachment item) {
        items.add(item);
    }

    public final void setItems(List items) {
        this.items = items;
    }

    public final void removeItemAt(int i) {
        items.remove(i);
    }
}
