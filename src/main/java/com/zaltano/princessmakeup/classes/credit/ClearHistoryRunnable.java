/*
 * Copies ShakeActivity's pendingList into displayedList, the list the history adapter shows, then
 * tells the adapter to redraw. DrawerOpenListener posts it 200 ms after the drawer opens.
 */
package com.zaltano.princessmakeup.classes.credit;

final class ClearHistoryRunnable implements Runnable {
    final DrawerOpenListener drawerOpenListener;

    ClearHistoryRunnable(DrawerOpenListener drawerOpenListener) {
      this.drawerOpenListener = drawerOpenListener;
    }

    @Override
    public final void run() {
      // The list is cleared first so that repeated openings do not double the entries.
      drawerOpenListener.shakeActivity.displayedList.clear();
      drawerOpenListener.shakeActivity.displayedList.addAll(drawerOpenListener.shakeActivity.pendingList);
      drawerOpenListener.shakeActivity.historyAdapter.notifyDataSetChanged();      
    }
  }
