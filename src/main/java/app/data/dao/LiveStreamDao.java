package app.data.dao;

import java.util.List;

import entity.LiveStream;

public interface LiveStreamDao {
  w7.f_2<List<LiveStream>> getAllStreams();

  w7.f_2<List<LiveStream>> getFavoriteStreams();

  void deleteAll();

  void insertAll(List<LiveStream> streams);

  w7.f_2<List<LiveStream>> getStreamsByCategory(String categoryId);

  w7.f_2<List<LiveStream>> searchStreams(String query);

}
