/*
 * Declares series storage: bulk insert, clearing non-favorites, setting and checking the favorite
 * flag, and category and favorite lookups returned as RxJava Singles.
 */
package app.data.dao;

import java.util.List;

import model.SeriesEntity;
import io.reactivex.Single;

public interface SeriesDao {
  public void insertAll(List<SeriesEntity> series);

  public void deleteNonFavorites();

  public Single<List<SeriesEntity>> getSeriesByCategory(String categoryId);

  public Single<List<SeriesEntity>> getFavoriteSeries();

  public Single<List<SeriesEntity>> getAllSeriesByCategory(String categoryId);

  public void setFavorite(int favorite, String id);

  public Boolean isFavorite(String id);
}
