/*
 * Contract that only clears stored movie categories.
 */
package app.data.dao;

public interface MovieCategoryDao {
    void deleteAll();

}
