/*
 * Room DAO implementation that stores ScaleScore rows and reads them back as observable LiveData.
 * Both write methods go through one insertion adapter whose INSERT OR REPLACE statement makes a
 * conflicting row give way to the new one, and each call runs in its own transaction. The read
 * builds an IN clause sized to the caller's array, binds every argument once, and hands a Callable
 * to the invalidation tracker, which re-runs the same bound statement whenever the ScaleScore
 * table changes.
 */
package com.lanmenix.jealousy.quiz.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanmenix.jealousy.quiz.model.ScaleScore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ScaleScoresDao_Impl implements ScaleScoresDao {
  // Database shared by the insertion adapter, both transactions and the LiveData query.
  private final RoomDatabase __db;

  // Built once in the constructor and reused, so every insert shares the same SQL text and bind
  // logic.
  private final EntityInsertionAdapter<ScaleScore> __insertionAdapterOfScaleScore;

  public ScaleScoresDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScaleScore = new EntityInsertionAdapter<ScaleScore>(__db) {
      @Override
      public String createQuery() {
        // The seven columns line up with bind indexes 1 to 7 below.
        return "INSERT OR REPLACE INTO `ScaleScore` (`id`,`user_id`,`date_id`,`scale_id`,`score`,`accuracy`,`date_in_millis`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScaleScore value) {
        // The four string columns are bound as SQL NULL when the field is null, instead of passing
        // null to bindString.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.user_id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.user_id);
        }
        if (value.date_id == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.date_id);
        }
        if (value.scale_id == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.scale_id);
        }
        // The last three fields are primitives and are always bound as integers, with int values
        // widened to long.
        stmt.bindLong(5, value.score);
        stmt.bindLong(6, value.accuracy);
        stmt.bindLong(7, value.date_in_millis);
      }
    };
  }

  @Override
  public void insertAll(final List<ScaleScore> scaleScores) {
    __db.assertNotSuspendingTransaction();
    // A list is written in one transaction: if any row throws, setTransactionSuccessful is skipped
    // and endTransaction in finally rolls back the whole batch.
    __db.beginTransaction();
    try {
      __insertionAdapterOfScaleScore.insert(scaleScores);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final ScaleScore scaleScore) {
    __db.assertNotSuspendingTransaction();
    // Same transaction pattern as insertAll, wrapping a single row.
    __db.beginTransaction();
    try {
      __insertionAdapterOfScaleScore.insert(scaleScore);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<ScaleScore>> getAllScaleScores(final String[] scaleId, final String userId) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * from ScaleScore WHERE scale_id IN (");
    // One placeholder per array element, so scaleId {"a","b"} gives "IN (?,?) AND user_id LIKE ?"
    // with 3 arguments; a null array throws here on length.
    final int _inputSize = scaleId.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // LIKE treats % and _ in userId as wildcards and, in SQLite, matches ASCII letters without
    // regard to case.
    _stringBuilder.append(") AND user_id LIKE ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final int _argCount = _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : scaleId) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The user id always binds after the scale ids, at index 3 when there are two of them.
    _argIndex = 1 + _inputSize;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The Callable runs on each table invalidation and reuses the one bound statement, so every
    // re-run sees the same arguments.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ScaleScore"}, false, new Callable<List<ScaleScore>>() {
      @Override
      public List<ScaleScore> call() throws Exception {
        // A fresh cursor is opened on every run and closed in finally even if mapping throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name on every run, so a missing column throws instead of
          // reading the wrong index.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfDateId = CursorUtil.getColumnIndexOrThrow(_cursor, "date_id");
          final int _cursorIndexOfScaleId = CursorUtil.getColumnIndexOrThrow(_cursor, "scale_id");
          final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
          final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
          final int _cursorIndexOfDateInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "date_in_millis");
          final List<ScaleScore> _result = new ArrayList<ScaleScore>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ScaleScore _item;
            _item = new ScaleScore();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _item.user_id = null;
            } else {
              _item.user_id = _cursor.getString(_cursorIndexOfUserId);
            }
            if (_cursor.isNull(_cursorIndexOfDateId)) {
              _item.date_id = null;
            } else {
              _item.date_id = _cursor.getString(_cursorIndexOfDateId);
            }
            if (_cursor.isNull(_cursorIndexOfScaleId)) {
              _item.scale_id = null;
            } else {
              _item.scale_id = _cursor.getString(_cursorIndexOfScaleId);
            }
            _item.score = _cursor.getInt(_cursorIndexOfScore);
            _item.accuracy = _cursor.getInt(_cursorIndexOfAccuracy);
            _item.date_in_millis = _cursor.getLong(_cursorIndexOfDateInMillis);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when the Callable itself is finalized, because every
        // refresh needs it still bound.
        _statement.release();
      }
    });
  }

  // No type converters are needed, since every column maps to a String, int or long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
