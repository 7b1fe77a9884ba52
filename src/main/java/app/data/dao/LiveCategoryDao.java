package app.data.dao;

import java.util.List;

import entity.CategoryItem;

public interface LiveCategoryDao {
    w7.f_2<List<CategoryItem>> getCategories();

    void insertAll(List<CategoryItem> categories);

    void deleteAll();
}
