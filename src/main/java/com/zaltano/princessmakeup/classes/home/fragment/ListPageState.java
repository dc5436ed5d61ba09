/*
 * Holds one stored page count per list type in static fields shared by every caller. PageLoadTask
 * writes a count when a page arrives, and LoadMoreCallback reads it.
 */
package com.zaltano.princessmakeup.classes.home.fragment;

final class ListPageState {
    public static int getPageCount(String type) {
        // Any type other than the four known keys, such as index, gets Integer.MAX_VALUE, which is
        // also each field's value before it is first set.
        int count = Integer.MAX_VALUE;
        if (type.equals("wantlist")) {
            count = wantListPages;
        } else if (type.equals("usedlist")) {
            count = usedListPages;
        } else if (type.equals("threadlist")) {
            count = threadListPages;
        } else if (type.equals("groupthreadlist")) {
            count = groupThreadListPages;
        }

        return count;
    }

    /**
     * A key outside the four is ignored, so nothing is stored for it.
     */
    public static void setPageCount(String str, int i) {
        if (str.equals("wantlist")) {
            wantListPages = i;
        } else if (str.equals("usedlist")) {
            usedListPages = i;
        } else if (str.equals("threadlist")) {
            threadListPages = i;
        } else if (str.equals("groupthreadlist")) {
            groupThreadListPages = i;
        }
    }

    private static int groupThreadListPages = Integer.MAX_VALUE;
    private static int threadListPages      = Integer.MAX_VALUE;
    private static int usedListPages        = Integer.MAX_VALUE;
    private static int wantListPages        = Integer.MAX_VALUE;
}
