/*
 * Reaches the MsWord screen by tapping MS Word on a freshly launched launcher screen, then checks
 * its layout and that each Part button loads its own page into the screen's one web view.
 */
package com.cyrino.PC_Package;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The MsWord screen, opened by tapping MS Word on the launcher screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MsWordTest {
  @Test
  public void showsHeadingFifteenPartsAndWebView() throws Exception {
    Activity screen = PcPackageTest.tapToOpen(PcPackageTest.launch(), "MS Word");
    List<String> expected = new ArrayList<>(List.of("TextView \"MS Word\""));
    // Part 5 comes before Part 4 in the layout, and the expected list keeps that order.
    for (int part : new int[] {1, 2, 3, 5, 4, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15}) {
      expected.add("Button \"Part " + part + "\"");
    }
    expected.add("WebView (empty)");
    assertEquals(expected, Start.shown(screen));
  }

  @Test
  public void eachPartShowsItsPage() throws Exception {
    Activity screen = PcPackageTest.tapToOpen(PcPackageTest.launch(), "MS Word");
    for (int part : new int[] {1, 4, 5, 15}) {
      Start.findButton(screen, "Part " + part).performClick();
      // Index 16 is the WebView, after the heading and 15 buttons; a Part tap changes the page in
      // place and stays on the same screen.
      assertEquals("WebView https://lessons.example/word-part-" + part + ".html",
          Start.shown(screen).get(16));
    }
  }
}
