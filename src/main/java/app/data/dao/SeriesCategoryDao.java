/*
 * Declares the single operation for clearing stored series categories.
 */
package app.data.dao;

public interface SeriesCategoryDao {
    void deleteAll();
}
