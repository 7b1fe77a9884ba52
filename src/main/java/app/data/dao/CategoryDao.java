package app.data.dao;

public interface CategoryDao {
    void deleteAll();
}
