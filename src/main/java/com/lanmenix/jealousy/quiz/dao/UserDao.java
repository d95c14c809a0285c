/*
 * Room data access for User rows: delete one user, observe the full list, fetch one by id, and
 * insert with replacement on conflict.
 */
package com.lanmenix.jealousy.quiz.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.lanmenix.jealousy.quiz.model.User;

import java.util.List;

@Dao
public interface UserDao {
    @Delete
    void delete(User user);

    @Query("SELECT * FROM user")
    LiveData<List<User>> getAllUsers();

    /**
     * Matched with LIKE, so % or _ in userId act as wildcards; Room returns null when no row
     * matches.
     */
    @Query("SELECT * FROM User WHERE id LIKE :userId")
    User getUser(String userId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(User user);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<User> users);
}
