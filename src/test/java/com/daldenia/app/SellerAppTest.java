package com.daldenia.app;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import org.junit.After;
import org.junit.Before;

/** The set-up the seller's part tests share: logged in as the seller, on the app's main screen. */
public abstract class SellerAppTest {
    protected final AppDriver driver = new AppDriver();
    protected Activity main;

    @Before
    public void logIn() {
        main = StartPathTest.loginAsSeller(driver);
        assertNotNull(main);
    }

    @After
    public void close() {
        driver.close();
    }

    /** Opens a route key from the main screen and returns the screen it starts. */
    protected Activity open(String key) {
        return driver.open(main, key, 10000);
    }
}
