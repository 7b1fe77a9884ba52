package app.data.dao;

import java.util.List;

import model.Movie;
import io.reactivex.Single;

/**
 * Declares movie storage where list reads come back as RxJava Singles, while writes and the
 * favorite check return directly to the caller.
 */
public interface MovieDao {
    Single<List<Movie>> getFavorites();

    Single<List<Movie>> getByCategory(String categoryId);

    Single<List<Movie>> getAllByCategory(String categoryId);

    void insertAll(List<Movie> movies);

    /**
     * The result is a boxed Boolean, so a caller must handle null before unboxing it.
     */
    Boolean isFavorite(String id);

    void setFavorite(int favorite, String id);

    void deleteNonFavorites();
}
