/*
 * Stand-in for the PagedDragDropGrid page-change listener (ca.laplanete.mobile.pageddragdropgrid),
 * under its obfuscated name; the app's listener declares no callback, so it has none.
 */
package ca.laplanete.mobile.pageddragdropgrid;

public interface f {
}
