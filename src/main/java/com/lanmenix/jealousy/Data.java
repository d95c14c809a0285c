/*
 * Stores everything the app persists in one SQLite database: user profiles, personality-scale quiz
 * content, each user's quiz answers and diary entries. onCreate builds seven tables and seeds them
 * with scales, questions and one test that groups six scales. The quiz screens then read questions
 * per scale, save answers one row at a time, and check completion by comparing answer counts with
 * question counts. Most public methods open their own database handle and close it before
 * returning. The exceptions are fetchAllNames, fetchScaleID and getRecord, which return or read
 * data from a handle they leave open.
 */
package com.lanmenix.jealousy;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.widget.Spinner;

import com.lanmenix.jealousy.quiz.model.Question;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Database helper registered under the name data.db at schema version 4; raising VERSION triggers
 * onUpgrade, which rebuilds everything.
 */
public class Data extends SQLiteOpenHelper {

    private static String DB_PATH = "/data/data/com.lanmenix.jealousy/databases/";
    private static final String NAME = "data.db";
    private static final int VERSION = 4;
    private final Context ctx;

	/**
	 * Public static array shared across the app; fetchCompletedTests builds and returns its own
	 * list rather than filling this field.
	 */
	public static String [] completeTests;

    public Data(Context context) {
        super(context, NAME, null, VERSION);

        this.ctx = context;

	}

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
 
    	// SQLiteOpenHelper calls this when the stored version differs from VERSION, so any version
    	// change drops all seven tables and re-seeds them. Users, answers and diary entries are
    	// lost in the process.
    	if(oldVersion!=newVersion)
        {
            db.execSQL("Drop Table IF EXISTS ScaleTable");
            db.execSQL("Drop Table IF EXISTS QuestionsTable");
            db.execSQL("Drop Table IF EXISTS UserTable");
            db.execSQL("Drop Table IF EXISTS AnswerTable");
            db.execSQL("Drop Table IF EXISTS TestTable");
            db.execSQL("Drop Table IF EXISTS TestScaleListTable");
            db.execSQL("Drop Table IF EXISTS EntryTable");
        	onCreate(db);          
        }
                
     }
 
    @Override
    public void onCreate(SQLiteDatabase db) {
        //Table of diary entries
        db.execSQL("Create TABLE EntryTable (_id integer primary key autoincrement, date LONG,event STRING, emotions STRING, thoughts STRING, intensity STRING, irrationalbelief1 STRING, irrationalbelief2 STRING, irrationalbelief3 STRING, beliefintensity STRING, challenge STRING, rationalbelief1 STRING, rationalbelief2 STRING, rationalbelief3 STRING, rationalbeliefintensity STRING, notes STRING, otherString STRING, otherInt INTEGER)");

        //Table of personality traits
        db.execSQL("Create TABLE ScaleTable (_id integer primary key autoincrement, Name STRING)");

        //Table of questions
        db.execSQL("Create TABLE QuestionsTable (_id integer primary key autoincrement, Question STRING,Keyed INTEGER, ScaleID INTEGER)");

        //Table of users
        db.execSQL("Create TABLE UserTable (_id integer primary key autoincrement, UserName STRING,Sex STRING, BirthMonth INTEGER, BirthDay INTEGER, BirthYear INTEGER, Country STRING)");

        //Table of answers
        db.execSQL("Create TABLE AnswerTable (_id integer primary key autoincrement, QuestionID INTEGER, Answer INTEGER,UserID INTEGER)");

        //Table of tests
        db.execSQL("Create TABLE TestTable (_id integer primary key autoincrement, TestName STRING)");

        //Table to map scales to tests
        db.execSQL("Create TABLE TestScaleListTable (ScaleID INTEGER, TestID INTEGER)");

        // Scales must be inserted before any question or test mapping, because createQuestions and
        // addScaleToTest look scales up by name. A missing scale resolves to id 0. Seven scales
        // are created, but only six receive questions and a place in the test; Gentleness gets
        // neither.
        createScale(db, "Self-Esteem");
        createScale(db, "Self-Acceptance");
        createScale(db, "Narcissism");
        createScale(db, "Flexibility");
        createScale(db, "Gentleness");
        createScale(db, "Distrust");
        createScale(db, "Sympathy");

        // Question rows in the six blocks below number 10, 8, 11, 10, 10 and 13, a total of 62.
        // isTestCompleted compares a user's answer count against that total.
        createQuestions(db, "I feel comfortable with myself.", false, "Self-Esteem");
        createQuestions(db, "I just know that I will be a success.", false, "Self-Esteem");
        createQuestions(db, "I seldom feel blue.", false, "Self-Esteem");
        createQuestions(db, "I like to take responsibility for making decisions.", false, "Self-Esteem");
        createQuestions(db, "I know my strengths.", false, "Self-Esteem");;
        createQuestions(db, "I dislike myself.", true, "Self-Esteem");
        createQuestions(db, "I am less capable than most people.", true, "Self-Esteem");
        createQuestions(db, "I feel that my life lacks direction.", true, "Self-Esteem");
        createQuestions(db, "I question my ability to do my work properly.", true, "Self-Esteem");
        createQuestions(db, "I feel that I'm unable to deal with things.", true, "Self-Esteem");

        createQuestions(db, "I respect the opinions of others.",  false, "Self-Acceptance");
        createQuestions(db, "I take things as they come.", false, "Self-Acceptance");
        createQuestions(db, "I am out for my own personal gain.", true, "Self-Acceptance");
        createQuestions(db, "I see other people as my competitors.", true, "Self-Acceptance");
        createQuestions(db, "I seek status.", true, "Self-Acceptance");
        createQuestions(db, "I look down on any weakness.", true, "Self-Acceptance");
        createQuestions(db, "I am preoccupied with myself.", true, "Self-Acceptance");
        createQuestions(db, "I use flattery to get ahead.", true, "Self-Acceptance");

        createQuestions(db, "I try to surpass others' accomplishments.", true, "Narcissism");
        createQuestions(db, "I try to outdo others.", true, "Narcissism");
        createQuestions(db, "I am quick to correct others.", true, "Narcissism");
        createQuestions(db, "I impose my will on others.", true, "Narcissism");
        createQuestions(db, "I demand explanations from others.", true, "Narcissism");
        createQuestions(db, "I want to control the conversation.", true, "Narcissism");
        createQuestions(db, "I am not afraid of providing criticism.", true, "Narcissism");
        createQuestions(db, "I challenge others' points of view.", true, "Narcissism");
        createQuestions(db, "I lay down the law to others.", true, "Narcissism");
        createQuestions(db, "I put people under pressure.", true, "Narcissism");
        createQuestions(db, "I hate to seem pushy.", false, "Narcissism");

        createQuestions(db, "I adjust easily.",  false, "Flexibility");
        createQuestions(db, "I am good at taking advice.", false, "Flexibility");
        createQuestions(db, "When interacting with a group of people, I am often bothered by at least one of them.", true, "Flexibility");
        createQuestions(db, "I react strongly to criticism.", true, "Flexibility");
        createQuestions(db, "I get upset if others change the way that I have arranged things.", true, "Flexibility");
        createQuestions(db, "I am hard to convince.", true, "Flexibility");
        createQuestions(db, "I am annoyed by others' mistakes.", true, "Flexibility");
        createQuestions(db, "I can't stand being contradicted.", true, "Flexibility");
        createQuestions(db, "I am hard to satisfy.", true, "Flexibility");
        createQuestions(db, "I am hard to reason with.", true, "Flexibility");

        createQuestions(db, "I feel attacked by others.",  true, "Distrust");
        createQuestions(db, "I feel short-changed in life.",  true, "Distrust");
        createQuestions(db, "I suspect hidden motives in others.", true, "Distrust");
        createQuestions(db, "I distrust people.", true, "Distrust");
        createQuestions(db, "I feel that people have a hard time understanding me.", true, "Distrust");
        // This text also appears under Self-Esteem. Each insert gets its own _id and ScaleID, so
        // answers to the two rows are stored separately.
        createQuestions(db, "I dislike myself.", true, "Distrust");
        createQuestions(db, "I am wary of others.", true, "Distrust");
        createQuestions(db, "I act comfortably with others.", false, "Distrust");
        createQuestions(db, "I trust what people say.",  false, "Distrust");
        createQuestions(db, "I trust others.", false, "Distrust");

        createQuestions(db, "I am concerned about others.", false, "Sympathy");
        createQuestions(db, "I am deeply moved by others' misfortunes.", false, "Sympathy");
        createQuestions(db, "I feel sympathy for those who are worse off than myself.", false, "Sympathy");
        createQuestions(db, "I take an interest in other people's lives.", false, "Sympathy");
        createQuestions(db, "I like to do things for others.", false, "Sympathy");
        createQuestions(db, "I reassure others.", false, "Sympathy");
        createQuestions(db, "I demand a lot from others.", true, "Sympathy");
        createQuestions(db, "I don't fall for sob-stories.", true, "Sympathy");
        createQuestions(db, "I listen to my brain rather than my heart.", true, "Sympathy");
        createQuestions(db, "I tend to dislike soft-hearted people.", true, "Sympathy");
        createQuestions(db, "I try not to think about the needy.", true, "Sympathy");
        // Same text as a Self-Acceptance question, stored as a separate row with its own _id.
        createQuestions(db, "I look down on any weakness.", true, "Sympathy");
        createQuestions(db, "I believe people should fend for themselves.", true, "Sympathy");

        // The test row must exist before addScaleToTest runs, since that method resolves the test
        // name to its _id.
        createTest(db, "Why Are You Jealous Test?");
        addScaleToTest(db, "Why Are You Jealous Test?", "Self-Esteem");
        addScaleToTest(db, "Why Are You Jealous Test?", "Self-Acceptance");
        addScaleToTest(db, "Why Are You Jealous Test?", "Narcissism");
        addScaleToTest(db, "Why Are You Jealous Test?", "Flexibility");
        addScaleToTest(db, "Why Are You Jealous Test?", "Distrust");
        addScaleToTest(db, "Why Are You Jealous Test?", "Sympathy");

    }

    /**
     * Inserts one scale name. Any insert failure is printed and swallowed, so seeding continues
     * with the remaining rows.
     */
    public void createScale(SQLiteDatabase db, String name){
        try {
            ContentValues values = new ContentValues();
            values.put("Name", name);
            db.insertOrThrow("ScaleTable", null, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts one test name. Failures are printed and ignored, as in createScale.
     */
    private void createTest(SQLiteDatabase db, String name){
        try {
            ContentValues values = new ContentValues();
            values.put("TestName", name);
            db.insertOrThrow("TestTable", null, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both ids are resolved with the caller's open handle, because onCreate cannot reopen the
     * database while it is being created. If either name is unknown, a mapping row with id 0 is
     * written.
     */
    private void addScaleToTest(SQLiteDatabase db, String testName, String scaleName){
        int scaleID = getScaleID(db, scaleName);
        int testID = getTestID(db, testName);

        try {
            ContentValues values = new ContentValues();
            values.put("TestID", testID);
            values.put("ScaleID", scaleID);
            db.insertOrThrow("TestScaleListTable", null, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores one question under the scale whose name matches. The keyed flag is saved as 1 or 0,
     * and readers turn it back into a boolean with != 0.
     */
    public void createQuestions(SQLiteDatabase db, String question, boolean keyed, String scaleName){
        try {
            ContentValues values = new ContentValues();
            values.put("Question", question);
            if(keyed)
                values.put("Keyed", 1);
            else
                values.put("Keyed", 0);
            // Resolved at insert time, so the scale row must already exist; an unknown name stores
            // ScaleID 0.
            values.put("ScaleID", getScaleID(db,scaleName));
            db.insertOrThrow("QuestionsTable", null, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a user row by name. Nothing enforces unique names, so a repeated name adds a second
     * row, and getUserID returns whichever matching row SQLite yields first. Errors return
     * silently, but finally still closes the handle.
     */
    public void createUser(String userName){
        SQLiteDatabase db = this.getWritableDatabase();

        try {
            ContentValues newUser = new ContentValues();
            newUser.put("UserName", userName);
            db.insertOrThrow("UserTable", null, newUser);
        }
        catch (Exception e) {
            return;
        }
        finally
        {
            if(db!=null){
                db.close();
            }
        }
    }

    /**
     * Uses the caller's handle and never closes it, which lets onCreate call it mid-creation.
     * Returns 0 when no scale matches, a value autoincrement ids never take because they start at
     * 1.
     */
    public int getScaleID(SQLiteDatabase db, String scaleName){
        int scaleID = 0;
        try {
            String query = "select _id from ScaleTable where Name = ?";
            Cursor c = db.rawQuery(query, new String[]{scaleName});
            if(c.moveToNext())
                scaleID = c.getInt(0);
            c.close();
        }catch (Exception e) {
            e.printStackTrace();
        }
        return scaleID;
    }

    /**
     * Name lookup on TestTable within an already-open handle, returning 0 when no row matches or
     * the query fails.
     */
    private int getTestID(SQLiteDatabase db, String testName){
        int testID = 0;
        try {
            String query = "select _id from TestTable where TestName = \""+testName+"\"";
            Cursor c = db.rawQuery(query, null);
            if(c.moveToNext())
                testID = c.getInt(0);
            c.close();
        }catch (Exception e) {
            e.printStackTrace();
        }
        return testID;
    }

    /**
     * Returns the questions of one scale in the order SQLite yields them. Each Question is built
     * from text, keyed flag and row id.
     */
    public ArrayList<Question> getQuestionList(String scaleName) {
        ArrayList<Question> myQuestions = new ArrayList<Question>();
        SQLiteDatabase db=null;
        try {
            db = this.getReadableDatabase();
// The scale name is first turned into its id on the same handle. An unknown name gives ScaleID 0,
// which matches no seeded question, so the result is an empty list.
String query = "select Question, Keyed, _id from QuestionsTable where ScaleID = "+Integer.toString(getScaleID(db,scaleName));
            Cursor c = db.rawQuery(query, null);
            while(c.moveToNext()) {
                Question newQuestion = new Question(c.getString(0), c.getInt(1) != 0, c.getInt(2));
                myQuestions.add(newQuestion);
            }
            c.close();
        }catch (Exception e ) {
        }
        finally
        {
            if(db!=null){db.close();}
        }
            return myQuestions;
    }

    /**
     * Builds Question objects carrying the user's stored answer, one per answer row. If a user
     * answered a question twice, that question appears twice. Any exception is swallowed and
     * returns the rows read so far.
     */
    public ArrayList<Question> getQuestionAnswerList(int scaleID, int userID) {
        ArrayList<Question> myQuestions = new ArrayList<Question>();
        SQLiteDatabase db=null;
        try {
            db = this.getReadableDatabase();

            // Inner join via the WHERE clause: only questions of this scale that this user has
            // answered are returned. The unqualified userID resolves to AnswerTable, the only
            // joined table with that column, since SQLite column names ignore case.
            String query = "select Q.Question,  Q.Keyed, Q._id, A.Answer from AnswerTable as A, QuestionsTable as Q where A.QuestionID = Q._id AND Q.ScaleID = "+Integer.toString(scaleID) + " AND userID = "+Integer.toString(userID) ;
            Cursor c = db.rawQuery(query, null);
            while(c.moveToNext()) {
                Question newQuestion = new Question(c.getString(0), c.getInt(1) != 0, c.getInt(2));
                newQuestion.setAnswer(c.getInt(3));
                myQuestions.add(newQuestion);
            }
            c.close();
        }catch (Exception e ) {
        }
        finally
        {
            if(db!=null){db.close();}
        }
        return myQuestions;
    }

    /**
     * Each call appends a new row and never replaces an earlier answer to the same question.
     * isAsked is the way to check for an existing answer first.
     */
    public void saveAnswer(int questionID, int answer, int userID) {
        SQLiteDatabase db = this.getWritableDatabase();

        try {
            ContentValues newAnswer = new ContentValues();
            newAnswer.put("QuestionID", questionID);
            newAnswer.put("Answer", answer);
            newAnswer.put("UserID", userID);
            db.insertOrThrow("AnswerTable", null, newAnswer);
        } catch (Exception e) {

            return;

        } finally {

            db.close();

        }
    }

 /**
  * Resolves the name currently selected in the spinner to its user id. If nothing is selected,
  * getSelectedItem yields null and the resulting exception is caught, so the method returns 0, as
  * it does for an unknown name.
  */
 public int getUserID(Spinner userName){
     SQLiteDatabase db = this.getReadableDatabase();

        int id = 0;

        try {
            String query = "select _id from UserTable where UserName = ?";
            Cursor c = db.rawQuery(query, new String[]{userName.getSelectedItem().toString()});
            if(c.moveToNext())
                id = c.getInt(0);
            c.close();
        }catch (Exception e) {
            e.printStackTrace();
        } finally {

            db.close();
        }
        return id;
    }

    /**
     * Returns a live cursor with _id, which CursorAdapter-based views require, and UserName. The
     * handle is left open because the cursor reads through it, so the caller must close the
     * cursor.
     */
    public Cursor fetchAllNames() {

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor data = db.rawQuery("SELECT _id, UserName from UserTable", null);

        return data;
    }

    /**
     * Like fetchAllNames, the returned cursor is still open and belongs to the caller. It lists
     * every scale's _id and Name.
     */
    public Cursor fetchScaleID() {

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor data = db.rawQuery("SELECT _id, Name from ScaleTable", null);

        return data;
    }

    /**
     * True when at least one answer row exists for this user and question pair. Both branches
     * close the cursor and handle before returning.
     */
    public boolean isAsked(int userID, int questionID) {

        boolean asked;
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery(
                "SELECT _id from AnswerTable where userID = " + userID +" AND QuestionID = "+ questionID, null);
        if (cursor.getCount() > 0)
        {
            asked = true;
            cursor.close();
            db.close();
        }
        else
        {
            asked = false;
            cursor.close();
            db.close();
        }
        return asked;
    }

    /**
     * Looks up the id first; that call opens and closes its own handle before this one opens. Both
     * deletes then use that id, so an unknown name (id 0) removes only rows whose id is 0. The
     * user's answers are removed along with the user row.
     */
    public void deleteUser(String userName){

        int id = this.getUserID(userName);
        SQLiteDatabase db = null;
        try {
            db = this.getWritableDatabase();
            db.execSQL("DELETE from UserTable where _id = " + id);
            db.execSQL("DELETE from AnswerTable where userID = " + id);
        }catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    /**
     * Same lookup as the Spinner overload but from a plain name, returning 0 when no user matches
     * or on error.
     */
    public int getUserID(String userName){
        SQLiteDatabase db = this.getReadableDatabase();

        int id = 0;

        try {
            String query = "select _id from UserTable where UserName = ?";
            Cursor c = db.rawQuery(query, new String[]{userName});
            if(c.moveToNext())
                id = c.getInt(0);
            c.close();
        }catch (Exception e) {
            e.printStackTrace();
        } finally {
            if(db!=null){db.close();}
        }
        return id;
    }

    /**
     * Collects the question ids this user has answered, with repeats if a question was answered
     * more than once. Errors yield whatever was collected before the failure.
     */
    public ArrayList<Integer> getAnsweredQuestion(int userID) {
        ArrayList<Integer> myQuestions = new ArrayList<Integer>();
        SQLiteDatabase db=null;
        try {
            db = this.getReadableDatabase();

            String query = "select QuestionID from AnswerTable where userID = "+Integer.toString(userID) ;
            Cursor c = db.rawQuery(query, null);
            while(c.moveToNext())
            {
                myQuestions.add(c.getInt(0));
            }
            c.close();
        }catch (Exception e ) {
        }
        finally
        {
            if(db!=null){db.close();}
        }
        return myQuestions;
    }


    /**
     * Returns names of tests whose every mapped question has an answer from this user. It returns
     * null, not an empty list, when the user has no answers in any test's scales. On an exception
     * it returns the list as built so far.
     */
    public ArrayList<String> fetchCompletedTests(int userID) {
        ArrayList <String> completeTests = new ArrayList<String>();
        SQLiteDatabase db = null;
        try
	{
        db = this.getReadableDatabase();
        // Per test, counts the user's answer rows that fall in that test's scales. For the seeded
        // test, a user who answered 61 of its questions gives a row (1, 61).
        String query ="select T.TestID, count(T.TestID) from TestScaleListTable As T, AnswerTable As A, QuestionsTable As Q, ScaleTable As S where S._id = T.ScaleID and Q.ScaleID = S._id AND A.QuestionID = Q._id " +
                "AND A.UserID = " + userID + " group by T.TestID";
        Cursor c = db.rawQuery(query, null);

        // Per test, counts the questions in its mapped scales and carries the test name. For the
        // seeded data this yields the single row (1, 62, test name).
        Cursor t = db.rawQuery("select T.TestID, count(T.TestID), TT.TestName from TestTable As TT, TestScaleListTable As T, QuestionsTable As Q, ScaleTable As S where S._id = T.ScaleID and Q.ScaleID = S._id and TT._id = T.TestID group by T.TestID", null);

        // Reading the first row of c also tells whether the user has any answers at all; if not,
        // the else branch returns null.
        if(c.moveToNext()){
            if(t != null && c != null) {
                while (t.moveToNext()) {
                    boolean stop = false;
                    // c is rewound for every test row and scanned linearly until a matching TestID
                    // is found or c is exhausted. Cost is tests times answered tests, which is
                    // tiny here.
                    c.moveToFirst();
                    while (!stop) {
                        if (t.getInt(0) == c.getInt(0)) {
                            // A test counts as complete only when answer and question counts are
                            // equal. Using the examples above, 62 == 62 adds the name, while 61
                            // does not.
                            if (t.getInt(1) == c.getInt(1)) {
                                completeTests.add(t.getString(2));
                            }
                            stop = true;
                        }
                        if (!stop && !c.moveToNext()) {
                            stop = true;
                        }
                    }
                }
            }
        }
        else{
            completeTests = null;
        }
    } catch (Exception e) {
    } finally {
        if (db != null) {
            db.close();
        }
    }
    return completeTests;
    }

    /**
     * Public lookup of a test's _id by name on its own handle. SQLite matches table and column
     * names without regard to case, so testTable and testName resolve. Returns 0 when no test
     * matches.
     */
    public int getTestID(String testName){
        SQLiteDatabase db = this.getReadableDatabase();

        int id = 0;

        try {
            String query = "select _id from testTable where testName = ?";
            Cursor c = db.rawQuery(query, new String[]{testName});
            if(c.moveToNext())
                id = c.getInt(0);
            c.close();
        }catch (Exception e) {
            e.printStackTrace();
        } finally {
            if(db!=null){db.close();}
        }
        return id;
    }

    /**
     * Public counterpart of the handle-taking getScaleID for callers outside onCreate; it opens
     * and closes its own handle.
     */
    public int getScaleID(String scaleName){
        SQLiteDatabase db = this.getReadableDatabase();

        int id = 0;

        try {
            String query = "select _id from scaleTable where Name = ?";
            Cursor c = db.rawQuery(query, new String[]{scaleName});
            if(c.moveToNext())
                id = c.getInt(0);
            c.close();
        }catch (Exception e) {
            e.printStackTrace();
        } finally {
            if(db!=null){db.close();}
        }
        return id;
    }

    /**
     * Counts all of this user's answer rows across every scale, not per test.
     */
    public boolean isTestCompleted(int userID){
        boolean testComplete=false;
        SQLiteDatabase db=null;
        try{
            db = this.getReadableDatabase();

            String query = "select Answer from AnswerTable where UserID = " + userID ;
            Cursor c = db.rawQuery(query, null);
            // True only when the count is exactly 62, the number of seeded questions. For example,
            // 61 answers gives false, and so does 63, since testComplete starts false and only
            // this branch sets it.
            if(c.getCount() == 62) //success
                testComplete=true;
            if(c.getCount() < 62)
                testComplete=false;
            c.close();
        } catch (Exception e) {
            return testComplete;
        } finally {
            if (db != null) {
                db.close();
            }
        }
        return testComplete;
    }

    /**
     * Returns every user name sorted with String's natural order, which is case-sensitive. For
     * example, "Zoe" sorts before "adam" because uppercase letters come first.
     */
    public ArrayList<String> fetchNames() {
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor c = db.rawQuery("select UserName from UserTable", null);

        ArrayList<String> userNames = new ArrayList<String>();
        while(c.moveToNext()){
            userNames.add(c.getString(0));
        }
        c.close();
        db.close();
        Collections.sort(userNames);
        return userNames;
    }

	/**
	 * Saves a diary entry: id 0 means a new row, anything else updates that row. The return
	 * value's meaning depends on the path taken: the new row id after an insert, the number of
	 * rows changed after an update (0 if the id no longer exists), or -1 after any exception.
	 */
	public long createEntry(DiaryEntry entry)
	{
		 long returnValue;
		SQLiteDatabase db = this.getWritableDatabase();

        try
        {
		    ContentValues values = new ContentValues();
		    // Keys such as Date and Event differ in case from the schema's date and event columns.
		    // They still match because SQLite column names ignore case. Null text fields are left
		    // out of the values, so an insert stores NULL for them and an update leaves the
		    // existing value in place.
		    values.put("Date", entry.date);
		    if(entry.event!=null)
		    		values.put("Event", entry.event);
		    if(entry.emotions!=null)
	    			values.put("Emotions", entry.emotions);
		    if(entry.thoughts!=null)
	    			values.put("Thoughts", entry.thoughts);
		    if(entry.intensity!=null)
	    			values.put("Intensity", entry.intensity);
		    if(entry.irrationalbelief1!=null)
	    			values.put("IrrationalBelief1", entry.irrationalbelief1);
		    if(entry.irrationalbelief2!=null)
	    			values.put("IrrationalBelief2", entry.irrationalbelief2);
		    if(entry.irrationalbelief3!=null)
	    			values.put("IrrationalBelief3", entry.irrationalbelief3);
		    if(entry.beliefintensity!=null)
	    			values.put("BeliefIntensity", entry.beliefintensity);
		    if(entry.challenge!=null)
	    			values.put("Challenge", entry.challenge);
		    if(entry.rationalbelief1!=null)
	    			values.put("RationalBelief1", entry.rationalbelief1);
		    if(entry.rationalbelief2!=null)
	    			values.put("RationalBelief2", entry.rationalbelief2);
		    if(entry.rationalbelief3!=null)
	    			values.put("RationalBelief3", entry.rationalbelief3);
		    if(entry.rationalbeliefintensity!=null)
	    			values.put("RationalBeliefIntensity", entry.rationalbeliefintensity);
		    if(entry.notes!=null)
	    			values.put("Notes", entry.notes);
		    if(entry.otherString!=null)
                values.put("OtherString", entry.otherString);
            values.put("otherInt", entry.otherInt);

		    // insertOrThrow turns a failed insert into an exception, so a failure lands in the
		    // catch and returns -1 rather than the insert's own -1.
		    if(entry.id==0)
                returnValue = db.insertOrThrow("EntryTable", null, values);
		    else {
                values.put("_id", entry.id);
                returnValue = db.update("EntryTable", values, "_id = " + Long.toString(entry.id), null);
            }
		 } catch (Exception e) {
			 // Failures are only logged under the tag test; callers learn of them solely through
			 // the -1 return.
			 Log.d("test", e.getMessage());
			 returnValue = -1;

			} 
		 	finally
		 	{
		 		if(db!=null){db.close();}
		 	}

		 return returnValue;
	}

    /**
     * Removes one diary entry by id; an id with no row deletes nothing and raises no error.
     */
    public void deleteEntry(long entryID){
        SQLiteDatabase db = null;
        try {
            db = this.getWritableDatabase();
            db.execSQL("DELETE from EntryTable where _id = " + entryID);
        }catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    /**
     * Returns entries whose date lies in the inclusive range [startRange, endRange]. With
     * startRange 100 and endRange 200, dates 100 and 200 are both included.
     */
    public ArrayList<DiaryEntry> getRecord(long startRange, long endRange){
        ArrayList<DiaryEntry> entryList = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();

            try {
                String query = "select * from EntryTable where date >= " + startRange + " AND date <= " + endRange;
                Cursor c = db.rawQuery(query, null);
                while (c.moveToNext()) {
                    DiaryEntry entry = new DiaryEntry();
                    // These column indexes follow the EntryTable column order declared in
                    // onCreate, from _id at 0 to otherString at 16. Reordering or inserting
                    // columns there would shift every field read here.
                    entry.id = c.getLong(0);
                    entry.date = c.getLong(1);
                    entry.event = c.getString(2);
                    entry.emotions = c.getString(3);
                    entry.thoughts = c.getString(4);
                    entry.intensity = c.getString(5);
                    entry.irrationalbelief1 = c.getString(6);
                    entry.irrationalbelief2 = c.getString(7);
                    entry.irrationalbelief3 = c.getString(8);
                    entry.beliefintensity = c.getString(9);
                    entry.challenge = c.getString(10);
                    entry.rationalbelief1 = c.getString(11);
                    entry.rationalbelief2 = c.getString(12);
                    entry.rationalbelief3 = c.getString(13);
                    entry.rationalbeliefintensity = c.getString(14);
                    entry.notes = c.getString(15);
                    entry.otherString = c.getString(16);
                    entryList.add(entry);

                }
                c.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

		return entryList;
    }

}
