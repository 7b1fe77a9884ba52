/*
 * Contract for stored live streams: bulk insert and clear, plus queries for all, favorite,
 * per-category and name-matched streams.
 */
package app.data.dao;

import java.util.List;

import model.LiveStream;
import io.reactivex.Single;

public interface LiveStreamDao {
  Single<List<LiveStream>> getAllStreams();

  Single<List<LiveStream>> getFavoriteStreams();

  void deleteAll();

  void insertAll(List<LiveStream> streams);

  Single<List<LiveStream>> getStreamsByCategory(String categoryId);

  Single<List<LiveStream>> searchStreams(String query);

}
