/*
 * Checks the launcher screen the manifest names and supplies launch and tapToOpen to MsWordTest.
 * MS Word and MS Excel open new activities, while MS PowerPoint and Download only load pages into
 * the launcher's own web view.
 */
package com.cyrino.PC_Package;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The launcher screen, started from the manifest's launcher intent as Android starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class PcPackageTest {
  /**
   * Starts whatever activity the package manager resolves as the launcher; the first test asserts
   * that it is PcPackage.
   */
  static Activity launch() throws Exception {
    return Start.start(Start.launcherIntent()).get();
  }

  /**
   * Taps the button and creates the activity that the tap started, as Android would.
   */
  static Activity tapToOpen(Activity screen, String button) throws Exception {
    // findButton gives null for unknown text, so a wrong label fails here with a
    // NullPointerException.
    Start.findButton(screen, button).performClick();
    // Robolectric records the intent instead of starting it; this takes that intent, and it is
    // null when the tap started nothing.
    Intent started = shadowOf(screen).getNextStartedActivity();
    return Start.start(started).get();
  }

  @Test
  public void showsHeadingButtonsAndEmptyWebView() throws Exception {
    Activity screen = launch();
    assertEquals(PcPackage.class, screen.getClass());
    assertEquals(List.of("TextView \"DCA_1st_SEM\"", "Button \"MS Word\"", "Button \"MS Excel\"",
        "Button \"MS PowerPoint\"", "Button \"Download\"", "WebView (empty)"), Start.shown(screen));
  }

  @Test
  public void msWordAndMsExcelOpenTheirScreens() throws Exception {
    Activity msWord = tapToOpen(launch(), "MS Word");
    assertEquals(MsWord.class, msWord.getClass());
    assertEquals("TextView \"MS Word\"", Start.shown(msWord).get(0));

    Activity excel = tapToOpen(launch(), "MS Excel");
    // MS Excel lands on EPart2, the first Excel notes screen.
    assertEquals(EPart2.class, excel.getClass());
    assertEquals(List.of("WebView https://excel-notes.example/2018/11/pc-package-ms-excel-2.html"), Start.shown(excel));
  }

  @Test
  public void powerPointAndDownloadShowTheirPages() throws Exception {
    Activity screen = launch();
    Start.findButton(screen, "MS PowerPoint").performClick();
    // Index 5 is the WebView, after the heading and four buttons.
    assertEquals("WebView https://lessons.example/powerpoint.html", Start.shown(screen).get(5));
    Start.findButton(screen, "Download").performClick();
    assertEquals("WebView https://lessons.example/download.html", Start.shown(screen).get(5));
  }
}
