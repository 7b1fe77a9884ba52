package app.data.dao;

import java.util.List;

import model.SeriesEntity;
import io.reactivex.Single;

public interface SeriesDao {
  public void insertAll(List<SeriesEntity> model);

  public void deleteNonFavorites();

  public Single<List<SeriesEntity>> getSeriesByCategory(String id);

  public Single<List<SeriesEntity>> getAllSeries();

  public Single<List<SeriesEntity>> getMoviesByCategory(String id);

  public void updateEntry(int data, String id);

  public Boolean hasEntry(String id);
}
