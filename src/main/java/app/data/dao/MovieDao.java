package app.data.dao;

import java.util.List;

import model.Movie;
import io.reactivex.Single;

public interface MovieDao {
    Single<List<Movie>> getAll();

    Single<List<Movie>> getByCategory(String categoryId);

    Single<List<Movie>> search(String query);

    void insertAll(List<Movie> movies);

    Boolean hasEntry(String url);

    void updateEntry(int url, String posterUrl);

    void deleteAll();
}
