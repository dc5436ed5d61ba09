package com.zaltano.princessmakeup.alarm;

/**
 * One catalogue category: its id, the id of its parent, its name and how many products it holds.
 */
public final class CategoryItem {
    /**
     * Every field is set once in the constructor and never changes.
     */
    private final int catId;
    private final int parentId;
    private final String catName;
    private final int count;

    public CategoryItem(int catId, int parentId, String catName, int count)
    {
      this.catId = catId;
      this.parentId = parentId;
      this.catName = catName;
      this.count = count;
    }

    public final int getId()
    {
      return catId;
    }

    public final String getName()
    {
      return catName;
    }

    public final int getProductCount()
    {
      return count;
    }
}
