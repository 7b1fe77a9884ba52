package app.data.dao;

import java.util.List;

import entity.Movie;

public interface MovieDao {
    w7.f_2<List<Movie>> getAll();

    w7.f_2<List<Movie>> getByCategory(String categoryId);

    w7.f_2<List<Movie>> search(String query);

    void insertAll(List<Movie> movies);

    Boolean hasEntry(String url);

    void updateEntry(int url, String posterUrl);

    void deleteAll();
}
