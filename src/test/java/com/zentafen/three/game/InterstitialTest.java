/*
 * Checks when pressing Play shows an interstitial. After a first start the ad is loaded but no
 * view is counted yet. The test then moves through the screens before editing the preferences.
 * Setting show.int.start to the first-start time and the view counter to 19 makes the next Play
 * show the ad. That view raises the count to 20 and records the conversion_ad_view_20 preference
 * and Firebase event. A loaded ad is expected again afterwards.
 */
package com.zentafen.three.game;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.game.GameContext;

import com.badlogic.gdx.Preferences;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.zentafen.three.game.device.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {

    @Test
    public void playShowsTheInterstitialOnlyOnceTheFirstStartIsPastShowIntStartAndCountsItsViews() {
        Phone phone = Play.level();
        Preferences prefs = GameContext.currentState().prefs;
        assertTrue(phone.launcher.interstitialAd.isLoaded());
        assertFalse(prefs.contains("interstitial.view"));

        // These back presses, taps and waits lead back to the screen where Play can be tapped
        // again for the checked run.
        for (String step : new String[]{"back", "wait 60", "tap 240 435", "wait 60", "back", "wait 60", "back", "wait 60"}) {
            phone.step(step);
        }
        prefs.putLong("show.int.start", prefs.getLong("first.time.log"));
        // With 19 views stored, the coming view is the 20th, the number the conversion preference
        // and event are named after.
        prefs.putInteger("interstitial.view", 19);
        prefs.flush();
        String level = phone.step(Play.PLAY);
        assertTrue(level, level.contains("screen: NewArcadeGamePlayScreen"));
        assertTrue(level, level.contains("pref: interstitial.view = 20"));
        assertTrue(level, level.contains("pref: conversion_ad_view_20 = true"));
        assertTrue(FirebaseAnalytics.getInstance(phone.launcher).events.toString().contains("conversion_ad_view_20 Bundle"));
        assertTrue(phone.launcher.interstitialAd.isLoaded());
    }
}
