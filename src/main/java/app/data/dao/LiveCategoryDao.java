/*
 * Contract for reading, bulk-inserting and clearing live categories, with reads returned as RxJava
 * Singles.
 */
package app.data.dao;

import java.util.List;

import model.CategoryItem;
import io.reactivex.Single;

public interface LiveCategoryDao {
    Single<List<CategoryItem>> getCategories();

    void insertAll(List<CategoryItem> categories);

    void deleteAll();
}
