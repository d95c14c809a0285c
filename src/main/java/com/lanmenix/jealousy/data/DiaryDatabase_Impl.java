/*
 * Connects the app's SQLite schema to Room. On a fresh database it creates 28 tables; after a
 * create or migration it checks that each table still has the expected columns. It also reports
 * those tables to change tracking and hands out one lazily built object per DAO type. Room calls
 * createOpenHelper and createInvalidationTracker while setting up the database, and the delegate
 * callbacks run only when a connection is first opened, in the order create or migrate, validate,
 * open. onOpen stores the connection in mDatabase and starts invalidation tracking before any
 * registered callback runs. Each DAO getter passes this database to the DAO it builds and
 * serializes first-time creation on the lock of this object.
 */
package com.lanmenix.jealousy.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.lanmenix.jealousy.data.dao.BeliefDao;
import com.lanmenix.jealousy.data.dao.BeliefDao_Impl;
import com.lanmenix.jealousy.data.dao.ChallengeDao;
import com.lanmenix.jealousy.data.dao.ChallengeDao_Impl;
import com.lanmenix.jealousy.data.dao.DiaryDao;
import com.lanmenix.jealousy.data.dao.DiaryDao_Impl;
import com.lanmenix.jealousy.data.dao.EmotionDao;
import com.lanmenix.jealousy.data.dao.EmotionDao_Impl;
import com.lanmenix.jealousy.data.dao.InfoDao;
import com.lanmenix.jealousy.data.dao.InfoDao_Impl;
import com.lanmenix.jealousy.data.dao.SelectedEmotionDao;
import com.lanmenix.jealousy.data.dao.SelectedEmotionDao_Impl;
import com.lanmenix.jealousy.data.dao.StatementDao;
import com.lanmenix.jealousy.data.dao.StatementDao_Impl;
import com.lanmenix.jealousy.goals.GoalDao;
import com.lanmenix.jealousy.goals.GoalDao_Impl;
import com.lanmenix.jealousy.mood.dao.MoodActionDao;
import com.lanmenix.jealousy.mood.dao.MoodActionDao_Impl;
import com.lanmenix.jealousy.mood.dao.MoodDao;
import com.lanmenix.jealousy.mood.dao.MoodDao_Impl;
import com.lanmenix.jealousy.mood.dao.SelectedMoodActionDao;
import com.lanmenix.jealousy.mood.dao.SelectedMoodActionDao_Impl;
import com.lanmenix.jealousy.prefs.PreferenceDao;
import com.lanmenix.jealousy.prefs.PreferenceDao_Impl;
import com.lanmenix.jealousy.quiz.dao.QuestionDao;
import com.lanmenix.jealousy.quiz.dao.QuestionDao_Impl;
import com.lanmenix.jealousy.quiz.dao.QuestionScoreDao;
import com.lanmenix.jealousy.quiz.dao.QuestionScoreDao_Impl;
import com.lanmenix.jealousy.quiz.dao.QuizDao;
import com.lanmenix.jealousy.quiz.dao.QuizDao_Impl;
import com.lanmenix.jealousy.quiz.dao.ResultDao;
import com.lanmenix.jealousy.quiz.dao.ResultDao_Impl;
import com.lanmenix.jealousy.quiz.dao.ScaleDao;
import com.lanmenix.jealousy.quiz.dao.ScaleDao_Impl;
import com.lanmenix.jealousy.quiz.dao.ScaleScoresDao;
import com.lanmenix.jealousy.quiz.dao.ScaleScoresDao_Impl;
import com.lanmenix.jealousy.quiz.dao.UserDao;
import com.lanmenix.jealousy.quiz.dao.UserDao_Impl;
import com.lanmenix.jealousy.suggestions.SuggestionDao;
import com.lanmenix.jealousy.suggestions.SuggestionDao_Impl;
import com.lanmenix.jealousy.suggestions.selectedsuggestions.SelectedSuggestionDao;
import com.lanmenix.jealousy.suggestions.selectedsuggestions.SelectedSuggestionDao_Impl;
import com.lanmenix.jealousy.summary.SummaryDao;
import com.lanmenix.jealousy.summary.SummaryDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database class that holds the schema in three places, which must agree table by table
 * and column by column. Room creates tables from the createAllTables statements, checks them
 * against the maps in onValidateSchema, and tracks changes only for the names listed in
 * createInvalidationTracker. A table or column changed in one place and not the others fails
 * validation or goes untracked.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DiaryDatabase_Impl extends DiaryDatabase {
  // Each DAO field starts null and is set at most once, by its own getter while holding the lock
  // on this. volatile lets the unlocked first check in the getter see a fully constructed object
  // built by another thread. Only this class can write these private fields, and it never resets
  // them, so each DAO object lives as long as this database object.
  private volatile QuizDao _quizDao;

  private volatile ScaleDao _scaleDao;

  private volatile QuestionDao _questionDao;

  private volatile DiaryDao _diaryDao;

  private volatile BeliefDao _beliefDao;

  private volatile ChallengeDao _challengeDao;

  private volatile EmotionDao _emotionDao;

  // Filled by getSelectedEmotionsDao, whose name is plural while this field and its type are
  // singular; search for the getter by that spelling.
  private volatile SelectedEmotionDao _selectedEmotionDao;

  private volatile ResultDao _resultDao;

  private volatile StatementDao _statementDao;

  private volatile MoodDao _moodDao;

  private volatile ScaleScoresDao _scaleScoresDao;

  private volatile SuggestionDao _suggestionDao;

  private volatile SelectedSuggestionDao _selectedSuggestionDao;

  private volatile QuestionScoreDao _questionScoreDao;

  private volatile MoodActionDao _moodActionDao;

  private volatile SelectedMoodActionDao _selectedMoodActionDao;

  private volatile GoalDao _goalDao;

  private volatile InfoDao _infoDao;

  private volatile UserDao _userDao;

  private volatile PreferenceDao _preferenceDao;

  // Last of the 22 DAO fields. A further DAO type follows the same shape: its own volatile field,
  // a getter with the same check, lock and recheck steps, and an entry in
  // getRequiredTypeConverters.
  private volatile SummaryDao _summaryDao;

  // Builds the SQLite helper without opening it. The RoomOpenHelper callback carries all schema
  // logic plus the two hash strings, and the factory from the configuration wraps that callback
  // into the helper Room uses for connections. The create, migrate, validate and open steps below
  // run only when a connection is first requested, for example by clearAllTables or by a DAO
  // query.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 2 given to Delegate is the schema version. The helper compares it with the version
    // stored in the file to choose between creating tables on an empty file, running the
    // migrations from the configuration, or dropping and recreating everything when destructive
    // migration is allowed.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      // Runs on an empty database. Each statement uses IF NOT EXISTS, so a table that already
      // exists keeps its old columns untouched; any mismatch is then reported by onValidateSchema
      // instead of being altered here. Every table has a single TEXT primary key and no foreign
      // keys or indices. Each column created NOT NULL is marked notNull true in the matching
      // validation map, and each nullable one false.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // CBTDiaryEntry has 28 columns, with up to six beliefs stored as flat belief1..belief6 and
        // beliefId1..beliefId6 pairs in the same row rather than in a child table. Besides id,
        // only date, sudsStartPosition, sudsEndPosition and flagDiary are NOT NULL. The validation
        // map in onValidateSchema repeats exactly these names, types and flags, so a column added
        // or retyped here must change there too, or the first open after a fresh install throws.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CBTDiaryEntry` (`id` TEXT NOT NULL, `date` INTEGER NOT NULL, `title` TEXT, `event` TEXT, `emotionList` TEXT, `sudsStart` TEXT, `sudsStartPosition` INTEGER NOT NULL, `thoughts` TEXT, `irrationalBeliefIntensity` TEXT, `problemType` TEXT, `belief1` TEXT, `beliefId1` TEXT, `belief2` TEXT, `beliefId2` TEXT, `belief3` TEXT, `beliefId3` TEXT, `belief4` TEXT, `beliefId4` TEXT, `belief5` TEXT, `beliefId5` TEXT, `belief6` TEXT, `beliefId6` TEXT, `challenge` TEXT, `rationalBeliefIntensity` TEXT, `comments` TEXT, `sudsEnd` TEXT, `sudsEndPosition` INTEGER NOT NULL, `flagDiary` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Belief keeps belief beside defaultBelief and definition beside defaultDefinition, all
        // nullable TEXT, with custom and sequence as NOT NULL INTEGER. language is an ordinary
        // nullable column, so rows that differ only in language are still told apart solely by id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Belief` (`id` TEXT NOT NULL, `belief` TEXT, `defaultBelief` TEXT, `custom` INTEGER NOT NULL, `sequence` INTEGER NOT NULL, `defaultDefinition` TEXT, `definition` TEXT, `articleTitle` TEXT, `language` TEXT, PRIMARY KEY(`id`))");
        // Challenge points at a belief through beliefId, a plain TEXT column with no foreign key.
        // Deleting a Belief row therefore leaves its Challenge rows in place, and nothing in the
        // schema checks that beliefId names an existing Belief.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Challenge` (`id` TEXT NOT NULL, `challenge` TEXT, `belief` TEXT, `beliefId` TEXT, `problemType` TEXT, `custom` INTEGER NOT NULL, `language` TEXT, PRIMARY KEY(`id`))");
        // Emotion stores category and intensity as nullable TEXT; only id and custom are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Emotion` (`id` TEXT NOT NULL, `emotion` TEXT, `category` TEXT, `intensity` TEXT, `custom` INTEGER NOT NULL, `language` TEXT, PRIMARY KEY(`id`))");
        // SelectedEmotion ties an emotion to a diary row only by the diaryId text, with no foreign
        // key or cascade. Deleting a CBTDiaryEntry row does not remove its SelectedEmotion rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SelectedEmotion` (`id` TEXT NOT NULL, `diaryId` TEXT, `emotion` TEXT, PRIMARY KEY(`id`))");
        // Quiz holds scale_ids as one TEXT value, and scale_count and question_count as separate
        // NOT NULL INTEGER columns. The schema does not derive the counts from that text or keep
        // them in step with it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Quiz` (`id` TEXT NOT NULL, `name` TEXT, `scale_count` INTEGER NOT NULL, `question_count` INTEGER NOT NULL, `info` TEXT, `scale_ids` TEXT, `completed` INTEGER NOT NULL, `language` TEXT, PRIMARY KEY(`id`))");
        // Scale is keyed by scale_id, not id. Its validation entry gives scale_id primary key
        // position 1, and renaming it on one side only breaks validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Scale` (`scale_id` TEXT NOT NULL, `scale_name` TEXT, `scale_question_count` INTEGER NOT NULL, `trait_title` TEXT, `accuracy` INTEGER NOT NULL, `question_ids` TEXT, `language` TEXT, PRIMARY KEY(`scale_id`))");
        // Question is keyed by question_id. Its s_id and language are the nullable columns; keyed,
        // answer, score and random_id are NOT NULL INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Question` (`question_id` TEXT NOT NULL, `s_id` TEXT, `text` TEXT, `keyed` INTEGER NOT NULL, `answer` INTEGER NOT NULL, `score` INTEGER NOT NULL, `random_id` INTEGER NOT NULL, `language` TEXT, PRIMARY KEY(`question_id`))");
        // Result is the second widest table with 22 columns. app_link is nullable TEXT, while
        // app_link_high, app_link_low and app_link_average are NOT NULL INTEGER columns despite
        // the shared prefix.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Result` (`id` TEXT NOT NULL, `scale_id` TEXT, `description` TEXT, `high_text` TEXT, `low_text` TEXT, `average_text` TEXT, `score_low` INTEGER NOT NULL, `score_high` INTEGER NOT NULL, `score` INTEGER NOT NULL, `scale_name` TEXT, `trait_title` TEXT, `question_count` INTEGER NOT NULL, `article_title_high` TEXT, `article_link_high` TEXT, `article_title_low` TEXT, `article_link_low` TEXT, `app_title` TEXT, `app_link` TEXT, `app_link_high` INTEGER NOT NULL, `app_link_low` INTEGER NOT NULL, `app_link_average` INTEGER NOT NULL, `language` TEXT, PRIMARY KEY(`id`))");
        // Statements repeats the challenge, belief, beliefId and problemType columns of Challenge,
        // without custom or language, and also has no foreign key to Belief.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Statements` (`id` TEXT NOT NULL, `challenge` TEXT, `belief` TEXT, `beliefId` TEXT, `problemType` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Mood` (`id` TEXT NOT NULL, `mood` TEXT, `startLabel` TEXT, `endLabel` TEXT, `language` TEXT, PRIMARY KEY(`id`))");
        // MoodLog is keyed by dateId TEXT, so at most one row exists per distinct dateId value. A
        // second insert with the same dateId collides with the primary key, and the DAO's conflict
        // strategy decides what happens. The row also keeps date as TEXT next to dateInMillis as
        // INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MoodLog` (`dateId` TEXT NOT NULL, `date` TEXT, `dateInMillis` INTEGER NOT NULL, `time` TEXT, `comment` TEXT, `mood` TEXT, `moodDx` INTEGER NOT NULL, PRIMARY KEY(`dateId`))");
        // ScaleScore refers to a user, a date and a scale only through the nullable user_id,
        // date_id and scale_id texts; score, accuracy and date_in_millis are NOT NULL INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ScaleScore` (`id` TEXT NOT NULL, `user_id` TEXT, `date_id` TEXT, `scale_id` TEXT, `score` INTEGER NOT NULL, `accuracy` INTEGER NOT NULL, `date_in_millis` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Affirmation` (`id` TEXT NOT NULL, `title` TEXT, `definition` TEXT, `affirmation` TEXT, `custom` INTEGER NOT NULL, `language` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Suggestion` (`id` TEXT NOT NULL, `suggestion` TEXT, `points` INTEGER NOT NULL, `custom` INTEGER NOT NULL, `language` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SelectedSuggestion` (`id` TEXT NOT NULL, `diaryId` TEXT, `suggestion` TEXT, PRIMARY KEY(`id`))");
        // QuestionScore carries its own copy of keyed alongside answer and score, all NOT NULL
        // INTEGER, with no link to the Question row beyond the question_id and s_id texts.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `QuestionScore` (`id` TEXT NOT NULL, `user_id` TEXT, `question_id` TEXT, `s_id` TEXT, `answer` INTEGER NOT NULL, `score` INTEGER NOT NULL, `keyed` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // QuizCompleted links a quiz and a user through plain quiz_id and user_id texts with a NOT
        // NULL completed flag, kept apart from the completed column of Quiz.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `QuizCompleted` (`id` TEXT NOT NULL, `quiz_id` TEXT, `user_id` TEXT, `completed` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MoodAction` (`id` TEXT NOT NULL, `moodAction` TEXT, `custom` INTEGER NOT NULL, `language` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SelectedMoodAction` (`id` TEXT NOT NULL, `date` TEXT, `dateInMillis` INTEGER NOT NULL, `moodAction` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MoodComment` (`id` TEXT NOT NULL, `dateInMillis` INTEGER NOT NULL, `comment` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Goal` (`id` TEXT NOT NULL, `goal` TEXT, `dateInMillis` INTEGER NOT NULL, `isCompleted` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Article and DiaryExample below share the same two-column shape: a TEXT id and a NOT NULL
        // REAL rating.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Article` (`id` TEXT NOT NULL, `rating` REAL NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DiaryExample` (`id` TEXT NOT NULL, `rating` REAL NOT NULL, PRIMARY KEY(`id`))");
        // AudioStatus adds a NOT NULL INTEGER previouslyDownloaded to the same id and rating
        // shape.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AudioStatus` (`id` TEXT NOT NULL, `previouslyDownloaded` INTEGER NOT NULL, `rating` REAL NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`id` TEXT NOT NULL, `name` TEXT, PRIMARY KEY(`id`))");
        // Pref stores one value per row, with a type column and separate prefString, prefBoolean,
        // prefInteger and prefLong columns. The three INTEGER ones are NOT NULL, so every row
        // holds a number in each of them whatever its type says.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Pref` (`id` TEXT NOT NULL, `type` TEXT, `prefKey` TEXT, `prefString` TEXT, `prefBoolean` INTEGER NOT NULL, `prefInteger` INTEGER NOT NULL, `prefLong` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Summary, like MoodLog, is keyed by dateId, so it holds at most one row per dateId value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Summary` (`dateId` TEXT NOT NULL, `date_in_millis` INTEGER NOT NULL, `pleased_text` TEXT, `improve_text` TEXT, `day_rating` INTEGER NOT NULL, `user_created` INTEGER NOT NULL, PRIMARY KEY(`dateId`))");
        // Room's bookkeeping table. dropAllTables does not drop it and clearAllTables does not
        // empty it, so its row survives both.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps exactly one row, overwriting it instead of
        // adding another when run again. The stored string equals the first hash passed to
        // RoomOpenHelper right after the delegate. On open, RoomOpenHelper compares the stored
        // value with that argument and throws if they differ.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cafbfe0090e1cad8ad870233555fbcd1')");
      }

      // Runs when Room rebuilds the database destructively. It drops the 28 schema tables, keeps
      // room_master_table, and then notifies each registered callback; RoomOpenHelper follows this
      // with createAllTables. The drop order has no effect because no table declares a foreign
      // key.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `CBTDiaryEntry`");
        _db.execSQL("DROP TABLE IF EXISTS `Belief`");
        _db.execSQL("DROP TABLE IF EXISTS `Challenge`");
        _db.execSQL("DROP TABLE IF EXISTS `Emotion`");
        _db.execSQL("DROP TABLE IF EXISTS `SelectedEmotion`");
        _db.execSQL("DROP TABLE IF EXISTS `Quiz`");
        _db.execSQL("DROP TABLE IF EXISTS `Scale`");
        _db.execSQL("DROP TABLE IF EXISTS `Question`");
        _db.execSQL("DROP TABLE IF EXISTS `Result`");
        _db.execSQL("DROP TABLE IF EXISTS `Statements`");
        _db.execSQL("DROP TABLE IF EXISTS `Mood`");
        _db.execSQL("DROP TABLE IF EXISTS `MoodLog`");
        _db.execSQL("DROP TABLE IF EXISTS `ScaleScore`");
        _db.execSQL("DROP TABLE IF EXISTS `Affirmation`");
        _db.execSQL("DROP TABLE IF EXISTS `Suggestion`");
        _db.execSQL("DROP TABLE IF EXISTS `SelectedSuggestion`");
        _db.execSQL("DROP TABLE IF EXISTS `QuestionScore`");
        _db.execSQL("DROP TABLE IF EXISTS `QuizCompleted`");
        _db.execSQL("DROP TABLE IF EXISTS `MoodAction`");
        _db.execSQL("DROP TABLE IF EXISTS `SelectedMoodAction`");
        _db.execSQL("DROP TABLE IF EXISTS `MoodComment`");
        _db.execSQL("DROP TABLE IF EXISTS `Goal`");
        _db.execSQL("DROP TABLE IF EXISTS `Article`");
        _db.execSQL("DROP TABLE IF EXISTS `DiaryExample`");
        _db.execSQL("DROP TABLE IF EXISTS `AudioStatus`");
        _db.execSQL("DROP TABLE IF EXISTS `User`");
        _db.execSQL("DROP TABLE IF EXISTS `Pref`");
        _db.execSQL("DROP TABLE IF EXISTS `Summary`");
        // mCallbacks is null when the database was built without callbacks. The loop reads the
        // list size once, before the first call.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Called after createAllTables, validation and the identity update, so registered callbacks
      // see the complete schema, for example to insert starting rows. Nothing else happens here.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Sets mDatabase first, so the field already holds this connection when the invalidation
      // tracker and the callbacks use it. Tracking is then prepared on this connection, and the
      // registered callbacks run last.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Removes FTS sync triggers left in the database before any migration runs. None of the 28
      // tables here is declared as an FTS table.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Runs after migrations; there is nothing to restore or rebuild for this schema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks the tables one at a time. For each, it builds the expected TableInfo from a column
      // map and empty foreign key and index sets, reads the real table with TableInfo.read, and
      // compares the two with equals. The first mismatch returns an invalid result naming the
      // table, its entity class and both descriptions, and RoomOpenHelper turns that into an
      // exception. A valid result comes back only after all 28 tables match.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity 28 equals the column count. Each put describes one column by name, SQL
        // type, notNull flag, position in the primary key (1 for the single key column, 0 for the
        // rest), default value (none here) and origin.
        final HashMap<String, TableInfo.Column> _columnsCBTDiaryEntry = new HashMap<String, TableInfo.Column>(28);
        // notNull true and key position 1 mirror `id` TEXT NOT NULL together with PRIMARY
        // KEY(`id`) in createAllTables.
        _columnsCBTDiaryEntry.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull true here mirrors `date` INTEGER NOT NULL; the nullable TEXT column on the next
        // line gets false. Flipping only one side makes equals fail.
        _columnsCBTDiaryEntry.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCBTDiaryEntry.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCBTDiaryEntry.put("event", new TableInfo.Column("event", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCBTDiaryEntry.put("emotionList", new TableInfo.Column("emotionList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCBTDiaryEntry.put("sudsStart", new TableInfo.Column("sudsStart", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCBTDiaryEntry.put("sudsStartPosition", new TableInfo.Column("sudsStartPosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCBTDiaryEntry.put("thoughts", new TableInfo.Column("thoughts", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCBTDiaryEntry.put("irrationalBeliefIntensity", new TableInfo.Column("irrationalBeliefIntensity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCBTDiaryEntry.put("problemType", new TableInfo.Column("problemType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCBTDiaryEntry.put("belief1", new TableInfo.Column("belief1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCBTDiaryEntry.put("beliefId1", new TableInfo.Column("beliefId1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCBTDiaryEntry.put("belief2", new TableInfo.Column("belief2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCBTDiaryEntry.put("beliefId2", new TableInfo.Column("beliefId2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCBTDiaryEntry.put("belief3", new TableInfo.Column("belief3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCBTDiaryEntry.put("beliefId3", new TableInfo.Column("beliefId3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCBTDiaryEntry.put("belief4", new TableInfo.Column("belief4", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCBTDiaryEntry.put("beliefId4", new TableInfo.Column("beliefId4", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCBTDiaryEntry.put("belief5", new TableInfo.Column("belief5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCBTDiaryEntry.put("beliefId5", new TableInfo.Column("beliefId5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCBTDiaryEntry.put("belief6", new TableInfo.Column("belief6", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCBTDiaryEntry.put("beliefId6", new TableInfo.Column("beliefId6", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCBTDiaryEntry.put("challenge", new TableInfo.Column("challenge", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCBTDiaryEntry.put("rationalBeliefIntensity", new TableInfo.Column("rationalBeliefIntensity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCBTDiaryEntry.put("comments", new TableInfo.Column("comments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCBTDiaryEntry.put("sudsEnd", new TableInfo.Column("sudsEnd", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCBTDiaryEntry.put("sudsEndPosition", new TableInfo.Column("sudsEndPosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCBTDiaryEntry.put("flagDiary", new TableInfo.Column("flagDiary", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty because the CREATE statement declares no foreign keys or indices. An
        // index added to the table but not here also makes equals fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCBTDiaryEntry = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCBTDiaryEntry = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCBTDiaryEntry = new TableInfo("CBTDiaryEntry", _columnsCBTDiaryEntry, _foreignKeysCBTDiaryEntry, _indicesCBTDiaryEntry);
        // Reads the live column, foreign key and index lists of the table from SQLite. If the
        // table does not exist, the result has no columns, so the comparison below fails instead
        // of passing silently.
        final TableInfo _existingCBTDiaryEntry = TableInfo.read(_db, "CBTDiaryEntry");
        // On mismatch the method returns at once, so tables after this one are not checked in that
        // run. The message looks like "CBTDiaryEntry(entity class).\n Expected:\n<expected>\n
        // Found:\n<found>", which lets a maintainer diff the two descriptions.
        if (! _infoCBTDiaryEntry.equals(_existingCBTDiaryEntry)) {
          return new RoomOpenHelper.ValidationResult(false, "CBTDiaryEntry(com.lanmenix.jealousy.data.model.CBTDiaryEntry).\n"
                  + " Expected:\n" + _infoCBTDiaryEntry + "\n"
                  + " Found:\n" + _existingCBTDiaryEntry);
        }
        // Belief: 9 columns. Besides id, only custom and sequence are notNull, matching its CREATE
        // statement.
        final HashMap<String, TableInfo.Column> _columnsBelief = new HashMap<String, TableInfo.Column>(9);
        _columnsBelief.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBelief.put("belief", new TableInfo.Column("belief", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBelief.put("defaultBelief", new TableInfo.Column("defaultBelief", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBelief.put("custom", new TableInfo.Column("custom", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBelief.put("sequence", new TableInfo.Column("sequence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBelief.put("defaultDefinition", new TableInfo.Column("defaultDefinition", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBelief.put("definition", new TableInfo.Column("definition", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBelief.put("articleTitle", new TableInfo.Column("articleTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBelief.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBelief = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBelief = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBelief = new TableInfo("Belief", _columnsBelief, _foreignKeysBelief, _indicesBelief);
        final TableInfo _existingBelief = TableInfo.read(_db, "Belief");
        if (! _infoBelief.equals(_existingBelief)) {
          return new RoomOpenHelper.ValidationResult(false, "Belief(com.lanmenix.jealousy.data.model.Belief).\n"
                  + " Expected:\n" + _infoBelief + "\n"
                  + " Found:\n" + _existingBelief);
        }
        // Challenge: 7 columns, with custom as the only notNull one besides id.
        final HashMap<String, TableInfo.Column> _columnsChallenge = new HashMap<String, TableInfo.Column>(7);
        _columnsChallenge.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallenge.put("challenge", new TableInfo.Column("challenge", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallenge.put("belief", new TableInfo.Column("belief", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallenge.put("beliefId", new TableInfo.Column("beliefId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallenge.put("problemType", new TableInfo.Column("problemType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallenge.put("custom", new TableInfo.Column("custom", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallenge.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChallenge = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChallenge = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChallenge = new TableInfo("Challenge", _columnsChallenge, _foreignKeysChallenge, _indicesChallenge);
        final TableInfo _existingChallenge = TableInfo.read(_db, "Challenge");
        if (! _infoChallenge.equals(_existingChallenge)) {
          return new RoomOpenHelper.ValidationResult(false, "Challenge(com.lanmenix.jealousy.data.model.Challenge).\n"
                  + " Expected:\n" + _infoChallenge + "\n"
                  + " Found:\n" + _existingChallenge);
        }
        // Emotion: 6 columns, each nullable except id and custom.
        final HashMap<String, TableInfo.Column> _columnsEmotion = new HashMap<String, TableInfo.Column>(6);
        _columnsEmotion.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmotion.put("emotion", new TableInfo.Column("emotion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmotion.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmotion.put("intensity", new TableInfo.Column("intensity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmotion.put("custom", new TableInfo.Column("custom", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmotion.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEmotion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEmotion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEmotion = new TableInfo("Emotion", _columnsEmotion, _foreignKeysEmotion, _indicesEmotion);
        final TableInfo _existingEmotion = TableInfo.read(_db, "Emotion");
        if (! _infoEmotion.equals(_existingEmotion)) {
          return new RoomOpenHelper.ValidationResult(false, "Emotion(com.lanmenix.jealousy.data.model.Emotion).\n"
                  + " Expected:\n" + _infoEmotion + "\n"
                  + " Found:\n" + _existingEmotion);
        }
        // SelectedEmotion: 3 columns. The empty foreign key set confirms that diaryId is not tied
        // to CBTDiaryEntry.
        final HashMap<String, TableInfo.Column> _columnsSelectedEmotion = new HashMap<String, TableInfo.Column>(3);
        _columnsSelectedEmotion.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelectedEmotion.put("diaryId", new TableInfo.Column("diaryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelectedEmotion.put("emotion", new TableInfo.Column("emotion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSelectedEmotion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSelectedEmotion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSelectedEmotion = new TableInfo("SelectedEmotion", _columnsSelectedEmotion, _foreignKeysSelectedEmotion, _indicesSelectedEmotion);
        final TableInfo _existingSelectedEmotion = TableInfo.read(_db, "SelectedEmotion");
        if (! _infoSelectedEmotion.equals(_existingSelectedEmotion)) {
          return new RoomOpenHelper.ValidationResult(false, "SelectedEmotion(com.lanmenix.jealousy.data.model.SelectedEmotion).\n"
                  + " Expected:\n" + _infoSelectedEmotion + "\n"
                  + " Found:\n" + _existingSelectedEmotion);
        }
        // Quiz: 8 columns. scale_count, question_count and completed are the notNull INTEGER ones.
        final HashMap<String, TableInfo.Column> _columnsQuiz = new HashMap<String, TableInfo.Column>(8);
        _columnsQuiz.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuiz.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuiz.put("scale_count", new TableInfo.Column("scale_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuiz.put("question_count", new TableInfo.Column("question_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuiz.put("info", new TableInfo.Column("info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuiz.put("scale_ids", new TableInfo.Column("scale_ids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuiz.put("completed", new TableInfo.Column("completed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuiz.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuiz = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuiz = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuiz = new TableInfo("Quiz", _columnsQuiz, _foreignKeysQuiz, _indicesQuiz);
        final TableInfo _existingQuiz = TableInfo.read(_db, "Quiz");
        if (! _infoQuiz.equals(_existingQuiz)) {
          return new RoomOpenHelper.ValidationResult(false, "Quiz(com.lanmenix.jealousy.quiz.model.Quiz).\n"
                  + " Expected:\n" + _infoQuiz + "\n"
                  + " Found:\n" + _existingQuiz);
        }
        // Scale: the map uses scale_id, not id, as the primary key column.
        final HashMap<String, TableInfo.Column> _columnsScale = new HashMap<String, TableInfo.Column>(7);
        // Key position 1 marks scale_id as the only primary key column, matching PRIMARY
        // KEY(`scale_id`).
        _columnsScale.put("scale_id", new TableInfo.Column("scale_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScale.put("scale_name", new TableInfo.Column("scale_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScale.put("scale_question_count", new TableInfo.Column("scale_question_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScale.put("trait_title", new TableInfo.Column("trait_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScale.put("accuracy", new TableInfo.Column("accuracy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScale.put("question_ids", new TableInfo.Column("question_ids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScale.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScale = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScale = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScale = new TableInfo("Scale", _columnsScale, _foreignKeysScale, _indicesScale);
        final TableInfo _existingScale = TableInfo.read(_db, "Scale");
        if (! _infoScale.equals(_existingScale)) {
          return new RoomOpenHelper.ValidationResult(false, "Scale(com.lanmenix.jealousy.quiz.model.Scale).\n"
                  + " Expected:\n" + _infoScale + "\n"
                  + " Found:\n" + _existingScale);
        }
        // Question: keyed by question_id, with four notNull INTEGER columns.
        final HashMap<String, TableInfo.Column> _columnsQuestion = new HashMap<String, TableInfo.Column>(8);
        _columnsQuestion.put("question_id", new TableInfo.Column("question_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("s_id", new TableInfo.Column("s_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("keyed", new TableInfo.Column("keyed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("answer", new TableInfo.Column("answer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("score", new TableInfo.Column("score", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("random_id", new TableInfo.Column("random_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuestion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuestion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuestion = new TableInfo("Question", _columnsQuestion, _foreignKeysQuestion, _indicesQuestion);
        final TableInfo _existingQuestion = TableInfo.read(_db, "Question");
        if (! _infoQuestion.equals(_existingQuestion)) {
          return new RoomOpenHelper.ValidationResult(false, "Question(com.lanmenix.jealousy.quiz.model.Question).\n"
                  + " Expected:\n" + _infoQuestion + "\n"
                  + " Found:\n" + _existingQuestion);
        }
        // Result: the capacity 22 matches its 22 puts. The entity named in its message comes from
        // the quiz model package, unlike the diary tables.
        final HashMap<String, TableInfo.Column> _columnsResult = new HashMap<String, TableInfo.Column>(22);
        _columnsResult.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("scale_id", new TableInfo.Column("scale_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("high_text", new TableInfo.Column("high_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("low_text", new TableInfo.Column("low_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("average_text", new TableInfo.Column("average_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("score_low", new TableInfo.Column("score_low", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("score_high", new TableInfo.Column("score_high", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("score", new TableInfo.Column("score", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("scale_name", new TableInfo.Column("scale_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("trait_title", new TableInfo.Column("trait_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("question_count", new TableInfo.Column("question_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("article_title_high", new TableInfo.Column("article_title_high", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("article_link_high", new TableInfo.Column("article_link_high", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("article_title_low", new TableInfo.Column("article_title_low", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("article_link_low", new TableInfo.Column("article_link_low", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("app_title", new TableInfo.Column("app_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("app_link", new TableInfo.Column("app_link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The three app_link_* flags are INTEGER with notNull true, while app_link just above is
        // TEXT and nullable.
        _columnsResult.put("app_link_high", new TableInfo.Column("app_link_high", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("app_link_low", new TableInfo.Column("app_link_low", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("app_link_average", new TableInfo.Column("app_link_average", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysResult = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesResult = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoResult = new TableInfo("Result", _columnsResult, _foreignKeysResult, _indicesResult);
        final TableInfo _existingResult = TableInfo.read(_db, "Result");
        if (! _infoResult.equals(_existingResult)) {
          return new RoomOpenHelper.ValidationResult(false, "Result(com.lanmenix.jealousy.quiz.model.Result).\n"
                  + " Expected:\n" + _infoResult + "\n"
                  + " Found:\n" + _existingResult);
        }
        // Statements: 5 columns, all nullable except id.
        final HashMap<String, TableInfo.Column> _columnsStatements = new HashMap<String, TableInfo.Column>(5);
        _columnsStatements.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatements.put("challenge", new TableInfo.Column("challenge", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatements.put("belief", new TableInfo.Column("belief", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatements.put("beliefId", new TableInfo.Column("beliefId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatements.put("problemType", new TableInfo.Column("problemType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStatements = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStatements = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStatements = new TableInfo("Statements", _columnsStatements, _foreignKeysStatements, _indicesStatements);
        final TableInfo _existingStatements = TableInfo.read(_db, "Statements");
        if (! _infoStatements.equals(_existingStatements)) {
          return new RoomOpenHelper.ValidationResult(false, "Statements(com.lanmenix.jealousy.data.model.Statements).\n"
                  + " Expected:\n" + _infoStatements + "\n"
                  + " Found:\n" + _existingStatements);
        }
        // Mood: 5 columns, all TEXT, with only id notNull.
        final HashMap<String, TableInfo.Column> _columnsMood = new HashMap<String, TableInfo.Column>(5);
        _columnsMood.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMood.put("mood", new TableInfo.Column("mood", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMood.put("startLabel", new TableInfo.Column("startLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMood.put("endLabel", new TableInfo.Column("endLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMood.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMood = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMood = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMood = new TableInfo("Mood", _columnsMood, _foreignKeysMood, _indicesMood);
        final TableInfo _existingMood = TableInfo.read(_db, "Mood");
        if (! _infoMood.equals(_existingMood)) {
          return new RoomOpenHelper.ValidationResult(false, "Mood(com.lanmenix.jealousy.mood.model.Mood).\n"
                  + " Expected:\n" + _infoMood + "\n"
                  + " Found:\n" + _existingMood);
        }
        // MoodLog: dateId is the key column, and dateInMillis and moodDx are the notNull INTEGER
        // columns.
        final HashMap<String, TableInfo.Column> _columnsMoodLog = new HashMap<String, TableInfo.Column>(7);
        // dateId, not id, carries key position 1 here; Summary further down repeats this pattern.
        _columnsMoodLog.put("dateId", new TableInfo.Column("dateId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoodLog.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoodLog.put("dateInMillis", new TableInfo.Column("dateInMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoodLog.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoodLog.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoodLog.put("mood", new TableInfo.Column("mood", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoodLog.put("moodDx", new TableInfo.Column("moodDx", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMoodLog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMoodLog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMoodLog = new TableInfo("MoodLog", _columnsMoodLog, _foreignKeysMoodLog, _indicesMoodLog);
        final TableInfo _existingMoodLog = TableInfo.read(_db, "MoodLog");
        if (! _infoMoodLog.equals(_existingMoodLog)) {
          return new RoomOpenHelper.ValidationResult(false, "MoodLog(com.lanmenix.jealousy.mood.model.MoodLog).\n"
                  + " Expected:\n" + _infoMoodLog + "\n"
                  + " Found:\n" + _existingMoodLog);
        }
        // ScaleScore: 7 columns; score, accuracy and date_in_millis are notNull.
        final HashMap<String, TableInfo.Column> _columnsScaleScore = new HashMap<String, TableInfo.Column>(7);
        _columnsScaleScore.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaleScore.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaleScore.put("date_id", new TableInfo.Column("date_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaleScore.put("scale_id", new TableInfo.Column("scale_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaleScore.put("score", new TableInfo.Column("score", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaleScore.put("accuracy", new TableInfo.Column("accuracy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaleScore.put("date_in_millis", new TableInfo.Column("date_in_millis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScaleScore = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScaleScore = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScaleScore = new TableInfo("ScaleScore", _columnsScaleScore, _foreignKeysScaleScore, _indicesScaleScore);
        final TableInfo _existingScaleScore = TableInfo.read(_db, "ScaleScore");
        if (! _infoScaleScore.equals(_existingScaleScore)) {
          return new RoomOpenHelper.ValidationResult(false, "ScaleScore(com.lanmenix.jealousy.quiz.model.ScaleScore).\n"
                  + " Expected:\n" + _infoScaleScore + "\n"
                  + " Found:\n" + _existingScaleScore);
        }
        // Affirmation: 6 columns, with custom the only notNull one besides id.
        final HashMap<String, TableInfo.Column> _columnsAffirmation = new HashMap<String, TableInfo.Column>(6);
        _columnsAffirmation.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAffirmation.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAffirmation.put("definition", new TableInfo.Column("definition", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAffirmation.put("affirmation", new TableInfo.Column("affirmation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAffirmation.put("custom", new TableInfo.Column("custom", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAffirmation.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAffirmation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAffirmation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAffirmation = new TableInfo("Affirmation", _columnsAffirmation, _foreignKeysAffirmation, _indicesAffirmation);
        final TableInfo _existingAffirmation = TableInfo.read(_db, "Affirmation");
        if (! _infoAffirmation.equals(_existingAffirmation)) {
          return new RoomOpenHelper.ValidationResult(false, "Affirmation(com.lanmenix.jealousy.data.model.Affirmation).\n"
                  + " Expected:\n" + _infoAffirmation + "\n"
                  + " Found:\n" + _existingAffirmation);
        }
        // Suggestion: points and custom are notNull INTEGER.
        final HashMap<String, TableInfo.Column> _columnsSuggestion = new HashMap<String, TableInfo.Column>(5);
        _columnsSuggestion.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuggestion.put("suggestion", new TableInfo.Column("suggestion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuggestion.put("points", new TableInfo.Column("points", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuggestion.put("custom", new TableInfo.Column("custom", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuggestion.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSuggestion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSuggestion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSuggestion = new TableInfo("Suggestion", _columnsSuggestion, _foreignKeysSuggestion, _indicesSuggestion);
        final TableInfo _existingSuggestion = TableInfo.read(_db, "Suggestion");
        if (! _infoSuggestion.equals(_existingSuggestion)) {
          return new RoomOpenHelper.ValidationResult(false, "Suggestion(com.lanmenix.jealousy.suggestions.Suggestion).\n"
                  + " Expected:\n" + _infoSuggestion + "\n"
                  + " Found:\n" + _existingSuggestion);
        }
        // SelectedSuggestion: 3 columns, the same shape as SelectedEmotion, with diaryId again a
        // plain nullable text.
        final HashMap<String, TableInfo.Column> _columnsSelectedSuggestion = new HashMap<String, TableInfo.Column>(3);
        _columnsSelectedSuggestion.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelectedSuggestion.put("diaryId", new TableInfo.Column("diaryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelectedSuggestion.put("suggestion", new TableInfo.Column("suggestion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSelectedSuggestion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSelectedSuggestion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSelectedSuggestion = new TableInfo("SelectedSuggestion", _columnsSelectedSuggestion, _foreignKeysSelectedSuggestion, _indicesSelectedSuggestion);
        final TableInfo _existingSelectedSuggestion = TableInfo.read(_db, "SelectedSuggestion");
        if (! _infoSelectedSuggestion.equals(_existingSelectedSuggestion)) {
          return new RoomOpenHelper.ValidationResult(false, "SelectedSuggestion(com.lanmenix.jealousy.suggestions.selectedsuggestions.SelectedSuggestion).\n"
                  + " Expected:\n" + _infoSelectedSuggestion + "\n"
                  + " Found:\n" + _existingSelectedSuggestion);
        }
        // QuestionScore: answer, score and keyed are notNull INTEGER.
        final HashMap<String, TableInfo.Column> _columnsQuestionScore = new HashMap<String, TableInfo.Column>(7);
        _columnsQuestionScore.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionScore.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionScore.put("question_id", new TableInfo.Column("question_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionScore.put("s_id", new TableInfo.Column("s_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionScore.put("answer", new TableInfo.Column("answer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionScore.put("score", new TableInfo.Column("score", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionScore.put("keyed", new TableInfo.Column("keyed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuestionScore = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuestionScore = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuestionScore = new TableInfo("QuestionScore", _columnsQuestionScore, _foreignKeysQuestionScore, _indicesQuestionScore);
        final TableInfo _existingQuestionScore = TableInfo.read(_db, "QuestionScore");
        if (! _infoQuestionScore.equals(_existingQuestionScore)) {
          return new RoomOpenHelper.ValidationResult(false, "QuestionScore(com.lanmenix.jealousy.quiz.model.QuestionScore).\n"
                  + " Expected:\n" + _infoQuestionScore + "\n"
                  + " Found:\n" + _existingQuestionScore);
        }
        // QuizCompleted: 4 columns, with completed notNull.
        final HashMap<String, TableInfo.Column> _columnsQuizCompleted = new HashMap<String, TableInfo.Column>(4);
        _columnsQuizCompleted.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizCompleted.put("quiz_id", new TableInfo.Column("quiz_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizCompleted.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizCompleted.put("completed", new TableInfo.Column("completed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuizCompleted = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuizCompleted = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuizCompleted = new TableInfo("QuizCompleted", _columnsQuizCompleted, _foreignKeysQuizCompleted, _indicesQuizCompleted);
        final TableInfo _existingQuizCompleted = TableInfo.read(_db, "QuizCompleted");
        if (! _infoQuizCompleted.equals(_existingQuizCompleted)) {
          return new RoomOpenHelper.ValidationResult(false, "QuizCompleted(com.lanmenix.jealousy.quiz.model.QuizCompleted).\n"
                  + " Expected:\n" + _infoQuizCompleted + "\n"
                  + " Found:\n" + _existingQuizCompleted);
        }
        // MoodAction: 4 columns, with custom notNull.
        final HashMap<String, TableInfo.Column> _columnsMoodAction = new HashMap<String, TableInfo.Column>(4);
        _columnsMoodAction.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoodAction.put("moodAction", new TableInfo.Column("moodAction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoodAction.put("custom", new TableInfo.Column("custom", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoodAction.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMoodAction = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMoodAction = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMoodAction = new TableInfo("MoodAction", _columnsMoodAction, _foreignKeysMoodAction, _indicesMoodAction);
        final TableInfo _existingMoodAction = TableInfo.read(_db, "MoodAction");
        if (! _infoMoodAction.equals(_existingMoodAction)) {
          return new RoomOpenHelper.ValidationResult(false, "MoodAction(com.lanmenix.jealousy.mood.model.MoodAction).\n"
                  + " Expected:\n" + _infoMoodAction + "\n"
                  + " Found:\n" + _existingMoodAction);
        }
        // SelectedMoodAction: date as nullable TEXT and dateInMillis as notNull INTEGER.
        final HashMap<String, TableInfo.Column> _columnsSelectedMoodAction = new HashMap<String, TableInfo.Column>(4);
        _columnsSelectedMoodAction.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelectedMoodAction.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelectedMoodAction.put("dateInMillis", new TableInfo.Column("dateInMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelectedMoodAction.put("moodAction", new TableInfo.Column("moodAction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSelectedMoodAction = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSelectedMoodAction = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSelectedMoodAction = new TableInfo("SelectedMoodAction", _columnsSelectedMoodAction, _foreignKeysSelectedMoodAction, _indicesSelectedMoodAction);
        final TableInfo _existingSelectedMoodAction = TableInfo.read(_db, "SelectedMoodAction");
        if (! _infoSelectedMoodAction.equals(_existingSelectedMoodAction)) {
          return new RoomOpenHelper.ValidationResult(false, "SelectedMoodAction(com.lanmenix.jealousy.mood.model.SelectedMoodAction).\n"
                  + " Expected:\n" + _infoSelectedMoodAction + "\n"
                  + " Found:\n" + _existingSelectedMoodAction);
        }
        // MoodComment: 3 columns, keyed by id rather than by date.
        final HashMap<String, TableInfo.Column> _columnsMoodComment = new HashMap<String, TableInfo.Column>(3);
        _columnsMoodComment.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoodComment.put("dateInMillis", new TableInfo.Column("dateInMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoodComment.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMoodComment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMoodComment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMoodComment = new TableInfo("MoodComment", _columnsMoodComment, _foreignKeysMoodComment, _indicesMoodComment);
        final TableInfo _existingMoodComment = TableInfo.read(_db, "MoodComment");
        if (! _infoMoodComment.equals(_existingMoodComment)) {
          return new RoomOpenHelper.ValidationResult(false, "MoodComment(com.lanmenix.jealousy.mood.model.MoodComment).\n"
                  + " Expected:\n" + _infoMoodComment + "\n"
                  + " Found:\n" + _existingMoodComment);
        }
        // Goal: dateInMillis and isCompleted are notNull INTEGER.
        final HashMap<String, TableInfo.Column> _columnsGoal = new HashMap<String, TableInfo.Column>(4);
        _columnsGoal.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoal.put("goal", new TableInfo.Column("goal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoal.put("dateInMillis", new TableInfo.Column("dateInMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoal.put("isCompleted", new TableInfo.Column("isCompleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGoal = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGoal = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGoal = new TableInfo("Goal", _columnsGoal, _foreignKeysGoal, _indicesGoal);
        final TableInfo _existingGoal = TableInfo.read(_db, "Goal");
        if (! _infoGoal.equals(_existingGoal)) {
          return new RoomOpenHelper.ValidationResult(false, "Goal(com.lanmenix.jealousy.goals.Goal).\n"
                  + " Expected:\n" + _infoGoal + "\n"
                  + " Found:\n" + _existingGoal);
        }
        // Article: the capacity 2 matches its two columns.
        final HashMap<String, TableInfo.Column> _columnsArticle = new HashMap<String, TableInfo.Column>(2);
        _columnsArticle.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // REAL with notNull true mirrors `rating` REAL NOT NULL; a change to INTEGER on one side
        // only would fail the comparison.
        _columnsArticle.put("rating", new TableInfo.Column("rating", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticle = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesArticle = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArticle = new TableInfo("Article", _columnsArticle, _foreignKeysArticle, _indicesArticle);
        final TableInfo _existingArticle = TableInfo.read(_db, "Article");
        if (! _infoArticle.equals(_existingArticle)) {
          return new RoomOpenHelper.ValidationResult(false, "Article(com.lanmenix.jealousy.info.article.Article).\n"
                  + " Expected:\n" + _infoArticle + "\n"
                  + " Found:\n" + _existingArticle);
        }
        // DiaryExample has exactly the Article shape but is a separate table and entity.
        final HashMap<String, TableInfo.Column> _columnsDiaryExample = new HashMap<String, TableInfo.Column>(2);
        _columnsDiaryExample.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiaryExample.put("rating", new TableInfo.Column("rating", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDiaryExample = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDiaryExample = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDiaryExample = new TableInfo("DiaryExample", _columnsDiaryExample, _foreignKeysDiaryExample, _indicesDiaryExample);
        final TableInfo _existingDiaryExample = TableInfo.read(_db, "DiaryExample");
        if (! _infoDiaryExample.equals(_existingDiaryExample)) {
          return new RoomOpenHelper.ValidationResult(false, "DiaryExample(com.lanmenix.jealousy.info.diaryexamples.DiaryExample).\n"
                  + " Expected:\n" + _infoDiaryExample + "\n"
                  + " Found:\n" + _existingDiaryExample);
        }
        // AudioStatus: id, previouslyDownloaded and rating, with the last two notNull.
        final HashMap<String, TableInfo.Column> _columnsAudioStatus = new HashMap<String, TableInfo.Column>(3);
        _columnsAudioStatus.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudioStatus.put("previouslyDownloaded", new TableInfo.Column("previouslyDownloaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudioStatus.put("rating", new TableInfo.Column("rating", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAudioStatus = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAudioStatus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAudioStatus = new TableInfo("AudioStatus", _columnsAudioStatus, _foreignKeysAudioStatus, _indicesAudioStatus);
        final TableInfo _existingAudioStatus = TableInfo.read(_db, "AudioStatus");
        if (! _infoAudioStatus.equals(_existingAudioStatus)) {
          return new RoomOpenHelper.ValidationResult(false, "AudioStatus(com.lanmenix.jealousy.audios.download.AudioStatus).\n"
                  + " Expected:\n" + _infoAudioStatus + "\n"
                  + " Found:\n" + _existingAudioStatus);
        }
        // User: 2 columns, with name nullable.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(2);
        _columnsUser.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(_db, "User");
        if (! _infoUser.equals(_existingUser)) {
          return new RoomOpenHelper.ValidationResult(false, "User(com.lanmenix.jealousy.quiz.model.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // Pref: 7 columns. prefBoolean, prefInteger and prefLong are notNull INTEGER.
        final HashMap<String, TableInfo.Column> _columnsPref = new HashMap<String, TableInfo.Column>(7);
        _columnsPref.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPref.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPref.put("prefKey", new TableInfo.Column("prefKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPref.put("prefString", new TableInfo.Column("prefString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // prefBoolean is declared INTEGER, as SQLite has no separate boolean column type.
        _columnsPref.put("prefBoolean", new TableInfo.Column("prefBoolean", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPref.put("prefInteger", new TableInfo.Column("prefInteger", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPref.put("prefLong", new TableInfo.Column("prefLong", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPref = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPref = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPref = new TableInfo("Pref", _columnsPref, _foreignKeysPref, _indicesPref);
        final TableInfo _existingPref = TableInfo.read(_db, "Pref");
        if (! _infoPref.equals(_existingPref)) {
          return new RoomOpenHelper.ValidationResult(false, "Pref(com.lanmenix.jealousy.prefs.Pref).\n"
                  + " Expected:\n" + _infoPref + "\n"
                  + " Found:\n" + _existingPref);
        }
        // Summary: keyed by dateId; day_rating and user_created are notNull INTEGER.
        final HashMap<String, TableInfo.Column> _columnsSummary = new HashMap<String, TableInfo.Column>(6);
        _columnsSummary.put("dateId", new TableInfo.Column("dateId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSummary.put("date_in_millis", new TableInfo.Column("date_in_millis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSummary.put("pleased_text", new TableInfo.Column("pleased_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSummary.put("improve_text", new TableInfo.Column("improve_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSummary.put("day_rating", new TableInfo.Column("day_rating", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSummary.put("user_created", new TableInfo.Column("user_created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSummary = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSummary = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSummary = new TableInfo("Summary", _columnsSummary, _foreignKeysSummary, _indicesSummary);
        final TableInfo _existingSummary = TableInfo.read(_db, "Summary");
        if (! _infoSummary.equals(_existingSummary)) {
          return new RoomOpenHelper.ValidationResult(false, "Summary(com.lanmenix.jealousy.summary.Summary).\n"
                  + " Expected:\n" + _infoSummary + "\n"
                  + " Found:\n" + _existingSummary);
        }
        // Reached only when all 28 tables matched; a null message means success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "cafbfe0090e1cad8ad870233555fbcd1", "7c4989f04ff87896283975543f73a9b1");
    // The context and database name come from the Room configuration. A null name makes the
    // SupportSQLite helper open an in-memory database instead of a file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory is the one chosen on the Room builder. Creating the helper here does not yet
    // open or create the file.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the tables whose changes observers can follow.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The 28 names follow the createAllTables order and must match the table names exactly. A
    // table left out of this list would not notify observers when its rows change.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "CBTDiaryEntry","Belief","Challenge","Emotion","SelectedEmotion","Quiz","Scale","Question","Result","Statements","Mood","MoodLog","ScaleScore","Affirmation","Suggestion","SelectedSuggestion","QuestionScore","QuizCompleted","MoodAction","SelectedMoodAction","MoodComment","Goal","Article","DiaryExample","AudioStatus","User","Pref","Summary");
  }

  // Deletes every row from the 28 tables while keeping the tables and the room_master_table row,
  // then shrinks the file.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    // Getting the writable database opens it if needed, which can trigger create, migrate and
    // validation first.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The deletes share one transaction: if any statement throws before
      // setTransactionSuccessful, endTransaction rolls back and no table is left half cleared.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `CBTDiaryEntry`");
      _db.execSQL("DELETE FROM `Belief`");
      _db.execSQL("DELETE FROM `Challenge`");
      _db.execSQL("DELETE FROM `Emotion`");
      _db.execSQL("DELETE FROM `SelectedEmotion`");
      _db.execSQL("DELETE FROM `Quiz`");
      _db.execSQL("DELETE FROM `Scale`");
      _db.execSQL("DELETE FROM `Question`");
      _db.execSQL("DELETE FROM `Result`");
      _db.execSQL("DELETE FROM `Statements`");
      _db.execSQL("DELETE FROM `Mood`");
      _db.execSQL("DELETE FROM `MoodLog`");
      _db.execSQL("DELETE FROM `ScaleScore`");
      _db.execSQL("DELETE FROM `Affirmation`");
      _db.execSQL("DELETE FROM `Suggestion`");
      _db.execSQL("DELETE FROM `SelectedSuggestion`");
      _db.execSQL("DELETE FROM `QuestionScore`");
      _db.execSQL("DELETE FROM `QuizCompleted`");
      _db.execSQL("DELETE FROM `MoodAction`");
      _db.execSQL("DELETE FROM `SelectedMoodAction`");
      _db.execSQL("DELETE FROM `MoodComment`");
      _db.execSQL("DELETE FROM `Goal`");
      _db.execSQL("DELETE FROM `Article`");
      _db.execSQL("DELETE FROM `DiaryExample`");
      _db.execSQL("DELETE FROM `AudioStatus`");
      _db.execSQL("DELETE FROM `User`");
      _db.execSQL("DELETE FROM `Pref`");
      _db.execSQL("DELETE FROM `Summary`");
      // Marks the transaction for commit only after all 28 deletes have run.
      super.setTransactionSuccessful();
    } finally {
      // Runs on success and failure alike, so the checkpoint and VACUUM below are attempted even
      // after a rollback.
      super.endTransaction();
      // A FULL checkpoint writes the WAL contents into the main file. The query returns a cursor
      // that is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If clearAllTables was called inside an outer
      // transaction, inTransaction is still true after endTransaction, so the VACUUM is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each of the 22 DAO interfaces to the converter classes that its implementation reports
  // through getRequiredConverters. Room reads this map during setup to match those classes with
  // converter instances given to the builder.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(QuizDao.class, QuizDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ScaleDao.class, ScaleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(QuestionDao.class, QuestionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DiaryDao.class, DiaryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BeliefDao.class, BeliefDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChallengeDao.class, ChallengeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EmotionDao.class, EmotionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SelectedEmotionDao.class, SelectedEmotionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ResultDao.class, ResultDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StatementDao.class, StatementDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MoodDao.class, MoodDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ScaleScoresDao.class, ScaleScoresDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SuggestionDao.class, SuggestionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SelectedSuggestionDao.class, SelectedSuggestionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(QuestionScoreDao.class, QuestionScoreDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MoodActionDao.class, MoodActionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SelectedMoodActionDao.class, SelectedMoodActionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GoalDao.class, GoalDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InfoDao.class, InfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PreferenceDao.class, PreferenceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SummaryDao.class, SummaryDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns an empty set because this database declares no auto-migration specs.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecs = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecs;
  }

  // No auto-migrations exist, so the spec map argument is ignored and an empty fixed-size list
  // comes back.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  // Lazily builds the QuizDao implementation with double-checked locking. The first check reads
  // the volatile field without a lock, so once the DAO exists, calls never block. The second check
  // runs under the lock on this, so two threads that both saw null still build only one instance.
  @Override
  public QuizDao getQuizDao() {
    // Fast path: after the first successful build, every call returns here.
    if (_quizDao != null) {
      return _quizDao;
    } else {
      // The lock is this database object, the same one used by every other DAO getter.
      synchronized(this) {
        // The recheck is what stops a thread that waited for the lock from replacing an instance
        // another thread already built and returned.
        if(_quizDao == null) {
          // The DAO gets this database and reaches the tables through it. If the constructor
          // throws, the field stays null and the next call tries again.
          _quizDao = new QuizDao_Impl(this);
        }
        return _quizDao;
      }
    }
  }

  // Same check, lock and recheck steps. Two threads arriving while _scaleDao is null take the lock
  // in turn, and the second finds the field set and returns the first thread's object.
  @Override
  public ScaleDao getScaleDao() {
    if (_scaleDao != null) {
      return _scaleDao;
    } else {
      synchronized(this) {
        if(_scaleDao == null) {
          _scaleDao = new ScaleDao_Impl(this);
        }
        return _scaleDao;
      }
    }
  }

  // Once _questionDao is set, calls take the unlocked branch and never contend for the lock on
  // this.
  @Override
  public QuestionDao getQuestionDao() {
    if (_questionDao != null) {
      return _questionDao;
    } else {
      synchronized(this) {
        if(_questionDao == null) {
          _questionDao = new QuestionDao_Impl(this);
        }
        return _questionDao;
      }
    }
  }

  // Because all getters lock on this, first-time calls to different getters on separate threads,
  // such as this one and getBeliefDao, wait on each other briefly; later calls do not lock at all.
  @Override
  public DiaryDao getDiaryDao() {
    if (_diaryDao != null) {
      return _diaryDao;
    } else {
      synchronized(this) {
        if(_diaryDao == null) {
          _diaryDao = new DiaryDao_Impl(this);
        }
        return _diaryDao;
      }
    }
  }

  // Returns the same BeliefDao_Impl for every call on this database object; another database
  // object builds its own.
  @Override
  public BeliefDao getBeliefDao() {
    if (_beliefDao != null) {
      return _beliefDao;
    } else {
      synchronized(this) {
        if(_beliefDao == null) {
          _beliefDao = new BeliefDao_Impl(this);
        }
        return _beliefDao;
      }
    }
  }

  // The constructor runs while holding the lock on this, so it delays any other first-time getter
  // until it finishes.
  @Override
  public ChallengeDao getChallengeDao() {
    if (_challengeDao != null) {
      return _challengeDao;
    } else {
      synchronized(this) {
        if(_challengeDao == null) {
          _challengeDao = new ChallengeDao_Impl(this);
        }
        return _challengeDao;
      }
    }
  }

  // Never returns null: the locked branch assigns before returning, and a constructor exception
  // propagates instead.
  @Override
  public EmotionDao getEmotionDao() {
    if (_emotionDao != null) {
      return _emotionDao;
    } else {
      synchronized(this) {
        if(_emotionDao == null) {
          _emotionDao = new EmotionDao_Impl(this);
        }
        return _emotionDao;
      }
    }
  }

  // Fills _selectedEmotionDao despite the plural method name; it overrides the accessor of that
  // name declared by DiaryDatabase.
  @Override
  public SelectedEmotionDao getSelectedEmotionsDao() {
    if (_selectedEmotionDao != null) {
      return _selectedEmotionDao;
    } else {
      synchronized(this) {
        if(_selectedEmotionDao == null) {
          _selectedEmotionDao = new SelectedEmotionDao_Impl(this);
        }
        return _selectedEmotionDao;
      }
    }
  }

  // Inside the lock the return reads the field after the recheck, so it returns whichever instance
  // was stored first.
  @Override
  public ResultDao getResultDao() {
    if (_resultDao != null) {
      return _resultDao;
    } else {
      synchronized(this) {
        if(_resultDao == null) {
          _resultDao = new ResultDao_Impl(this);
        }
        return _resultDao;
      }
    }
  }

  // Overrides the abstract accessor of DiaryDatabase. Callers reach the StatementDao only through
  // this method, since the field is private.
  @Override
  public StatementDao getStatementDao() {
    if (_statementDao != null) {
      return _statementDao;
    } else {
      synchronized(this) {
        if(_statementDao == null) {
          _statementDao = new StatementDao_Impl(this);
        }
        return _statementDao;
      }
    }
  }

  // The DAO type comes from the mood package rather than data.dao, but it is cached here the same
  // way as the others.
  @Override
  public MoodDao getMoodDao() {
    if (_moodDao != null) {
      return _moodDao;
    } else {
      synchronized(this) {
        if(_moodDao == null) {
          _moodDao = new MoodDao_Impl(this);
        }
        return _moodDao;
      }
    }
  }

  // Fills _scaleScoresDao with a ScaleScoresDao_Impl bound to this database.
  @Override
  public ScaleScoresDao getScaleScoresDao() {
    if (_scaleScoresDao != null) {
      return _scaleScoresDao;
    } else {
      synchronized(this) {
        if(_scaleScoresDao == null) {
          _scaleScoresDao = new ScaleScoresDao_Impl(this);
        }
        return _scaleScoresDao;
      }
    }
  }

  // The DAO type comes from the suggestions package, while its converter entry is registered in
  // getRequiredTypeConverters together with the others.
  @Override
  public SuggestionDao getSuggestionDao() {
    if (_suggestionDao != null) {
      return _suggestionDao;
    } else {
      synchronized(this) {
        if(_suggestionDao == null) {
          _suggestionDao = new SuggestionDao_Impl(this);
        }
        return _suggestionDao;
      }
    }
  }

  // Builds at most one SelectedSuggestionDao_Impl per database object, even under concurrent first
  // calls.
  @Override
  public SelectedSuggestionDao getSelectedSuggestionDao() {
    if (_selectedSuggestionDao != null) {
      return _selectedSuggestionDao;
    } else {
      synchronized(this) {
        if(_selectedSuggestionDao == null) {
          _selectedSuggestionDao = new SelectedSuggestionDao_Impl(this);
        }
        return _selectedSuggestionDao;
      }
    }
  }

  // Follows the same fast path, lock and recheck sequence for the QuestionScoreDao.
  @Override
  public QuestionScoreDao getQuestionScoreDao() {
    if (_questionScoreDao != null) {
      return _questionScoreDao;
    } else {
      synchronized(this) {
        if(_questionScoreDao == null) {
          _questionScoreDao = new QuestionScoreDao_Impl(this);
        }
        return _questionScoreDao;
      }
    }
  }

  // Two distinct fields and getters back MoodActionDao and SelectedMoodActionDao; each caches its
  // own object.
  @Override
  public MoodActionDao getMoodActionDao() {
    if (_moodActionDao != null) {
      return _moodActionDao;
    } else {
      synchronized(this) {
        if(_moodActionDao == null) {
          _moodActionDao = new MoodActionDao_Impl(this);
        }
        return _moodActionDao;
      }
    }
  }

  // Creates the SelectedMoodActionDao on first use only; no DAO is built until its getter is first
  // called.
  @Override
  public SelectedMoodActionDao getSelectedMoodActionDao() {
    if (_selectedMoodActionDao != null) {
      return _selectedMoodActionDao;
    } else {
      synchronized(this) {
        if(_selectedMoodActionDao == null) {
          _selectedMoodActionDao = new SelectedMoodActionDao_Impl(this);
        }
        return _selectedMoodActionDao;
      }
    }
  }

  // GoalDao comes from the goals package and is built and cached like the data.dao types.
  @Override
  public GoalDao getGoalDao() {
    if (_goalDao != null) {
      return _goalDao;
    } else {
      synchronized(this) {
        if(_goalDao == null) {
          _goalDao = new GoalDao_Impl(this);
        }
        return _goalDao;
      }
    }
  }

  // Returns the cached InfoDao_Impl, which is also constructed with this database.
  @Override
  public InfoDao getInfoDao() {
    if (_infoDao != null) {
      return _infoDao;
    } else {
      synchronized(this) {
        if(_infoDao == null) {
          _infoDao = new InfoDao_Impl(this);
        }
        return _infoDao;
      }
    }
  }

  // UserDao from the quiz dao package; the cached object is never cleared by this class.
  @Override
  public UserDao getUserDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  // PreferenceDao from the prefs package; its first build takes the shared lock on this.
  @Override
  public PreferenceDao getPreferenceDao() {
    if (_preferenceDao != null) {
      return _preferenceDao;
    } else {
      synchronized(this) {
        if(_preferenceDao == null) {
          _preferenceDao = new PreferenceDao_Impl(this);
        }
        return _preferenceDao;
      }
    }
  }

  // Last getter, filling _summaryDao; the object stays for the lifetime of this database instance.
  @Override
  public SummaryDao getSummaryDao() {
    if (_summaryDao != null) {
      return _summaryDao;
    } else {
      synchronized(this) {
        if(_summaryDao == null) {
          _summaryDao = new SummaryDao_Impl(this);
        }
        return _summaryDao;
      }
    }
  }
}
