/*
 * Stand-in for the PagedDragDropGrid adapter interface (ca.laplanete.mobile.pageddragdropgrid),
 * under the obfuscated names the app implements: the grid asks it for its pages and items and
 * tells it where an item was dragged.
 */
package ca.laplanete.mobile.pageddragdropgrid;

import android.view.View;

public interface i {
    // rows on a page
    int a();

    // number of pages
    int b();

    // columns on a page
    int c();

    // items on a page
    int a(int page);

    // the view of an item
    View a(int page, int index);

    // swaps two items of a page
    void a(int page, int from, int to);

    // moves an item to the end of the previous page
    void b(int page, int index);

    // moves an item to the end of the next page
    void c(int page, int index);

    // deletes an item
    void d(int page, int index);
}
