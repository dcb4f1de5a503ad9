package org.cocos2dx.cpp;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.Result;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as a user would: the server stand-in on 127.0.0.1, then AppActivity under
 * Robolectric (the app's host here). Reads commands from stdin and prints what the screen shows:
 *   type ID TEXT | click ID-or-TEXT | item ID N | back | wait | show | quit
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppStart.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void session() throws Exception {
        Screen screen = new Screen().settle(500);
        System.out.println(screen.dump());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; (line = in.readLine()) != null; ) {
            String[] word = line.trim().split(" ", 3);
            try {
                switch (word[0]) {
                    case "type": screen.type(word[1], word.length > 2 ? word[2] : ""); break;
                    case "click": screen.click(line.trim().substring(6)); break;
                    case "item": screen.item(word[1], Integer.parseInt(word[2])); break;
                    case "back": screen.back(); break;
                    case "quit": return;
                    default: break;
                }
                System.out.println("> " + line);
                System.out.println(screen.settle(1500).dump());
            } catch (RuntimeException | AssertionError e) {
                System.out.println("! " + e.getMessage());
            }
        }
    }
}
