/*
 * Stores a locked or unlocked flag for each photo frame in a private SharedPreferences file,
 * looked up by the frame's drawable resource id. isUnlocked and setUnlocked each run a parallel
 * switch that turns an R.drawable id into a fixed key string, so the two switches must list the
 * same ids with the same keys. A listed frame reads as unlocked until false is written for it.
 * Every unlisted id shares the single unlockFrameKey flag, which reads as locked until it is set.
 * Callers get the shared object from getInstance, and its one SharedPreferences and reused Editor
 * serve all later reads and writes.
 */
package app.frame;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenrevel.twoinonephotoframes.R;

/**
 * The flags live in the preferences file, not in object fields. An object built directly through
 * the public constructor therefore sees the same values as the one from getInstance, because
 * getSharedPreferences returns the same in-process store for the same name.
 */
public class FrameUnlockPrefs {

    /**
     * Store read by isUnlocked. It is assigned once in the constructor and not reassigned anywhere
     * in this class.
     */
    public SharedPreferences prefs;
    /**
     * File name passed to getSharedPreferences. It is read only in the constructor, so changing
     * this field on a built object has no effect. Changing the literal points the app at a fresh
     * file, where every listed frame reads as unlocked again and the fallback reads as locked.
     */
    public String prefsName = "cevideosettings";
    public String ratingFlagKey = "ratingFlag";
    public String videoCountKey = "videoCount";
    public String counterKey = "COUNTER";
    /**
     * Fallback key used by the default branch of both switches, so all drawable ids not listed
     * share this one flag. For example, setUnlocked(true, x) for one unlisted x makes isUnlocked
     * return true for every other unlisted id.
     */
    public String unlockFrameKey = "unlockFrame";
    /**
     * Single Editor created in the constructor and reused by every setUnlocked call. Each call
     * commits at once, so no staged edits stay on it between calls.
     */
    public SharedPreferences.Editor editor;
    /**
     * Filled on the first getInstance call and then kept for as long as the class stays loaded.
     */
    public static FrameUnlockPrefs instance;


    /**
     * What persists is the stored string, not the field name. Renaming a field is harmless, but
     * changing a string orphans the flags already saved under the old key, and that frame then
     * falls back to its default of true. The flower keys cover frames 08 to 12.
     */
    public String flower08Key="unlockFlowerFrame08";
    public String flower09Key="unlockFlowerFrame09";
    public String flower10Key="unlockFlowerFrame10";
    public String flower11Key="unlockFlowerFrame11";
    public String flower12Key="unlockFlowerFrame12";

    /**
     * Summer keys cover frames 08 to 12, matching the frm_summer08 to frm_summer12 cases below.
     */
    public String summer08Key="unlockSummerFrame08";
    public String summer09Key="unlockSummerFrame09";
    public String summer10Key="unlockSummerFrame10";
    public String summer11Key="unlockSummerFrame11";
    public String summer12Key="unlockSummerFrame12";

    /**
     * Love keys cover frames 08 to 12, matching the frm_love cases in both switches.
     */
    public String love08Key="unlockLoveFrame08";
    public String love09Key="unlockLoveFrame09";
    public String love10Key="unlockLoveFrame10";
    public String love11Key="unlockLoveFrame11";
    public String love12Key="unlockLoveFrame12";

    /**
     * Anniversary keys run from 10 to 15, and their stored strings use the exact spelling shown.
     * Keep each literal as written, because saved flags are found only by an exact match.
     */
    public String anniversary10Key="unlockAniversaryFrame10";
    public String anniversary11Key="unlockAniversaryFrame11";
    public String anniversary12Key="unlockAniversaryFrame12";
    public String anniversary13Key="unlockAniversaryFrame13";
    public String anniversary14Key="unlockAniversaryFrame14";
    public String anniversary15Key="unlockAniversaryFrame15";

    /**
     * Birthday keys run from 07 to 15 and pair with the frm_bday drawables. The field prefix
     * differs from the drawable name, so match them by the switch cases, not by name.
     */
    public String birthday07Key="unlockBirthdayFrame07";
    public String birthday08Key="unlockBirthdayFrame08";
    public String birthday09Key="unlockBirthdayFrame09";
    public String birthday10Key="unlockBirthdayFrame10";
    public String birthday11Key="unlockBirthdayFrame11";
    public String birthday12Key="unlockBirthdayFrame12";
    public String birthday13Key="unlockBirthdayFrame13";
    public String birthday14Key="unlockBirthdayFrame14";
    public String birthday15Key="unlockBirthdayFrame15";

    /**
     * Thanks keys cover frames 07 to 12.
     */
    public String thanks07Key="unlockThanksFrame07";
    public String thanks08Key="unlockThanksFrame08";
    public String thanks09Key="unlockThanksFrame09";
    public String thanks10Key="unlockThanksFrame10";
    public String thanks11Key="unlockThanksFrame11";
    public String thanks12Key="unlockThanksFrame12";

    /**
     * Kid keys cover frames 07 to 12. Their stored strings use "Kids", while the drawables use
     * frm_kid.
     */
    public String kid07Key="unlockKidsFrame07";
    public String kid08Key="unlockKidsFrame08";
    public String kid09Key="unlockKidsFrame09";
    public String kid10Key="unlockKidsFrame10";
    public String kid11Key="unlockKidsFrame11";
    public String kid12Key="unlockKidsFrame12";

    /**
     * Animal keys cover frames 07 to 12.
     */
    public String animal07Key="unlockAnimalFrame07";
    public String animal08Key="unlockAnimalFrame08";
    public String animal09Key="unlockAnimalFrame09";
    public String animal10Key="unlockAnimalFrame10";
    public String animal11Key="unlockAnimalFrame11";
    public String animal12Key="unlockAnimalFrame12";

    /**
     * Nature keys cover frames 07 to 12.
     */
    public String nature07Key="unlockNatureFrame07";
    public String nature08Key="unlockNatureFrame08";
    public String nature09Key="unlockNatureFrame09";
    public String nature10Key="unlockNatureFrame10";
    public String nature11Key="unlockNatureFrame11";
    public String nature12Key="unlockNatureFrame12";

    /**
     * Sorry keys cover frames 07 to 12.
     */
    public String sorry07Key="unlockSorryFrame07";
    public String sorry08Key="unlockSorryFrame08";
    public String sorry09Key="unlockSorryFrame09";
    public String sorry10Key="unlockSorryFrame10";
    public String sorry11Key="unlockSorryFrame11";
    public String sorry12Key="unlockSorryFrame12";

    /**
     * Book keys cover frames 07 to 12.
     */
    public String book07Key="unlockBookFrame07";
    public String book08Key="unlockBookFrame08";
    public String book09Key="unlockBookFrame09";
    public String book10Key="unlockBookFrame10";
    public String book11Key="unlockBookFrame11";
    public String book12Key="unlockBookFrame12";

    /**
     * Coffee keys cover frames 07 to 12, the last group handled by both switches before their
     * default branches.
     */
    public String coffee07Key="unlockCoffeeFrame07";
    public String coffee08Key="unlockCoffeeFrame08";
    public String coffee09Key="unlockCoffeeFrame09";
    public String coffee10Key="unlockCoffeeFrame10";
    public String coffee11Key="unlockCoffeeFrame11";
    public String coffee12Key="unlockCoffeeFrame12";




    /**
     * Opens the preferences file and prepares one Editor. The Context is used only here and is not
     * kept.
     */
    public FrameUnlockPrefs(Context context) {
        // 0 is the value of Context.MODE_PRIVATE, so the file is created private to this app.
        int PRIVATE_MODE = 0;
        // If nothing has been written yet, every getBoolean call returns its supplied default. An
        // empty file therefore gives true for listed frames and false for the fallback key.
        prefs = context.getSharedPreferences(prefsName, PRIVATE_MODE);
        // Created once so that setUnlocked can reuse it instead of calling prefs.edit() for every
        // write.
        editor = prefs.edit();
    }

    // Singleton pattern
    public static FrameUnlockPrefs getInstance(Context context) {
        // Only the first call's context is used. Later calls return the existing object and ignore
        // their argument.
        if (instance == null) {
            // The constructor reads preferences here, so the first caller pays the cost of opening
            // the file.
            instance = new FrameUnlockPrefs(context);

        }
        // All callers share this object, so its prefs and editor are common state across the app.
        return instance;
    }

    /**
     * Returns whether the frame with this drawable id is unlocked. The id is mapped to its key and
     * the stored boolean is read. Trace: on a fresh install, isUnlocked(R.drawable.frm_love10)
     * reads "unlockLoveFrame10" with default true and returns true. After setUnlocked(false,
     * R.drawable.frm_love10), the same call returns false.
     */
    public boolean isUnlocked(int frameName) {
        // Java case labels must be constant expressions and must not repeat. This switch therefore
        // compiles only while every R.drawable id here is a distinct constant.
        switch(frameName){
            case R.drawable.frm_flower08:
                return prefs.getBoolean(flower08Key, true); // Default to unlocked
            case R.drawable.frm_flower09:
                return prefs.getBoolean(flower09Key, true);
            case R.drawable.frm_flower10:
                return prefs.getBoolean(flower10Key, true);
            case R.drawable.frm_flower11:
                return prefs.getBoolean(flower11Key, true);
            case R.drawable.frm_flower12:
                return prefs.getBoolean(flower12Key, true);

            case R.drawable.frm_summer08:
                return prefs.getBoolean(summer08Key, true); // Default to unlocked
            case R.drawable.frm_summer09:
                return prefs.getBoolean(summer09Key, true);
            case R.drawable.frm_summer10:
                return prefs.getBoolean(summer10Key, true);
            case R.drawable.frm_summer11:
                return prefs.getBoolean(summer11Key, true);
            case R.drawable.frm_summer12:
                return prefs.getBoolean(summer12Key, true);

            case R.drawable.frm_love08:
                return prefs.getBoolean(love08Key, true); // Default to unlocked
            case R.drawable.frm_love09:
                return prefs.getBoolean(love09Key, true);
            case R.drawable.frm_love10:
                return prefs.getBoolean(love10Key, true);
            case R.drawable.frm_love11:
                return prefs.getBoolean(love11Key, true);
            case R.drawable.frm_love12:
                return prefs.getBoolean(love12Key, true);



            // The anniversary group starts at 10, not 07 or 08. Ids for lower-numbered anniversary
            // frames are not listed, so they reach the default branch.
            case R.drawable.frm_anniversary10:
                return prefs.getBoolean(anniversary10Key, true);
            case R.drawable.frm_anniversary11:
                return prefs.getBoolean(anniversary11Key, true);
            case R.drawable.frm_anniversary12:
                return prefs.getBoolean(anniversary12Key, true);
            case R.drawable.frm_anniversary13:
                return prefs.getBoolean(anniversary13Key, true);
            case R.drawable.frm_anniversary14:
                return prefs.getBoolean(anniversary14Key, true);
            case R.drawable.frm_anniversary15:
                return prefs.getBoolean(anniversary15Key, true);

            // Birthday frames use the frm_bday ids but the birthday key fields. This group has
            // nine entries, from 07 to 15.
            case R.drawable.frm_bday07:
                return prefs.getBoolean(birthday07Key, true);
            case R.drawable.frm_bday08:
                return prefs.getBoolean(birthday08Key, true);
            case R.drawable.frm_bday09:
                return prefs.getBoolean(birthday09Key, true);
            case R.drawable.frm_bday10:
                return prefs.getBoolean(birthday10Key, true);
            case R.drawable.frm_bday11:
                return prefs.getBoolean(birthday11Key, true);
            case R.drawable.frm_bday12:
                return prefs.getBoolean(birthday12Key, true);
            case R.drawable.frm_bday13:
                return prefs.getBoolean(birthday13Key, true);
            case R.drawable.frm_bday14:
                return prefs.getBoolean(birthday14Key, true);
            case R.drawable.frm_bday15:
                return prefs.getBoolean(birthday15Key, true);

            // Thanks, kid, animal, nature, sorry, book and coffee frames follow the same pattern,
            // each from 07 to 12 with default true.
            case R.drawable.frm_thanks07:
                return prefs.getBoolean(thanks07Key, true);
            case R.drawable.frm_thanks08:
                return prefs.getBoolean(thanks08Key, true);
            case R.drawable.frm_thanks09:
                return prefs.getBoolean(thanks09Key, true);
            case R.drawable.frm_thanks10:
                return prefs.getBoolean(thanks10Key, true);
            case R.drawable.frm_thanks11:
                return prefs.getBoolean(thanks11Key, true);
            case R.drawable.frm_thanks12:
                return prefs.getBoolean(thanks12Key, true);

            case R.drawable.frm_kid07:
                return prefs.getBoolean(kid07Key, true);
            case R.drawable.frm_kid08:
                return prefs.getBoolean(kid08Key, true);
            case R.drawable.frm_kid09:
                return prefs.getBoolean(kid09Key, true);
            case R.drawable.frm_kid10:
                return prefs.getBoolean(kid10Key, true);
            case R.drawable.frm_kid11:
                return prefs.getBoolean(kid11Key, true);
            case R.drawable.frm_kid12:
                return prefs.getBoolean(kid12Key, true);

            case R.drawable.frm_animal07:
                return prefs.getBoolean(animal07Key, true);
            case R.drawable.frm_animal08:
                return prefs.getBoolean(animal08Key, true);
            case R.drawable.frm_animal09:
                return prefs.getBoolean(animal09Key, true);
            case R.drawable.frm_animal10:
                return prefs.getBoolean(animal10Key, true);
            case R.drawable.frm_animal11:
                return prefs.getBoolean(animal11Key, true);
            case R.drawable.frm_animal12:
                return prefs.getBoolean(animal12Key, true);

            case R.drawable.frm_nature07:
                return prefs.getBoolean(nature07Key, true);
            case R.drawable.frm_nature08:
                return prefs.getBoolean(nature08Key, true);
            case R.drawable.frm_nature09:
                return prefs.getBoolean(nature09Key, true);
            case R.drawable.frm_nature10:
                return prefs.getBoolean(nature10Key, true);
            case R.drawable.frm_nature11:
                return prefs.getBoolean(nature11Key, true);
            case R.drawable.frm_nature12:
                return prefs.getBoolean(nature12Key, true);

            case R.drawable.frm_sorry07:
                return prefs.getBoolean(sorry07Key, true);
            case R.drawable.frm_sorry08:
                return prefs.getBoolean(sorry08Key, true);
            case R.drawable.frm_sorry09:
                return prefs.getBoolean(sorry09Key, true);
            case R.drawable.frm_sorry10:
                return prefs.getBoolean(sorry10Key, true);
            case R.drawable.frm_sorry11:
                return prefs.getBoolean(sorry11Key, true);
            case R.drawable.frm_sorry12:
                return prefs.getBoolean(sorry12Key, true);

            case R.drawable.frm_book07:
                return prefs.getBoolean(book07Key, true);
            case R.drawable.frm_book08:
                return prefs.getBoolean(book08Key, true);
            case R.drawable.frm_book09:
                return prefs.getBoolean(book09Key, true);
            case R.drawable.frm_book10:
                return prefs.getBoolean(book10Key, true);
            case R.drawable.frm_book11:
                return prefs.getBoolean(book11Key, true);
            case R.drawable.frm_book12:
                return prefs.getBoolean(book12Key, true);

            // The coffee group ends the listed ids. Any id added to setUnlocked must also be added
            // above, or its reads would fall through to the shared fallback.
            case R.drawable.frm_coffee07:
                return prefs.getBoolean(coffee07Key, true);
            case R.drawable.frm_coffee08:
                return prefs.getBoolean(coffee08Key, true);
            case R.drawable.frm_coffee09:
                return prefs.getBoolean(coffee09Key, true);
            case R.drawable.frm_coffee10:
                return prefs.getBoolean(coffee10Key, true);
            case R.drawable.frm_coffee11:
                return prefs.getBoolean(coffee11Key, true);
            case R.drawable.frm_coffee12:
                return prefs.getBoolean(coffee12Key, true);


            // Reached by any id not listed above, including 0 or an unrelated resource. It reads
            // the shared flag instead of throwing.
            default:
                // The default here is false, unlike the true used for listed frames. Unlisted
                // frames therefore read as locked until some unlisted id is set to true.
                return prefs.getBoolean(unlockFrameKey, false);
        }
    }

    /**
     * Writes the flag for one frame through the same id-to-key mapping used by isUnlocked. Trace:
     * setUnlocked(true, R.drawable.frm_bday12) stores true under "unlockBirthdayFrame12". Passing
     * an unlisted id writes unlockFrameKey instead, changing the result for all unlisted ids at
     * once.
     */
    public void setUnlocked(boolean status, int frameName) {
        // Each case must use the same key as the matching case in isUnlocked. A mismatch would
        // write one key and read another, so the change would never show.
        switch(frameName){
            case R.drawable.frm_flower08:
                // commit() writes to storage on the calling thread before returning. The in-memory
                // value is updated, so a following isUnlocked call sees the new flag.
                editor.putBoolean(flower08Key, status).commit();
                break;
            case R.drawable.frm_flower09:
                editor.putBoolean(flower09Key, status).commit();
                break;
            case R.drawable.frm_flower10:
                editor.putBoolean(flower10Key, status).commit();
                break;
            case R.drawable.frm_flower11:
                editor.putBoolean(flower11Key, status).commit();
                break;
            case R.drawable.frm_flower12:
                editor.putBoolean(flower12Key, status).commit();
                break;

            case R.drawable.frm_summer08:
                editor.putBoolean(summer08Key, status).commit();
                break;
            case R.drawable.frm_summer09:
                editor.putBoolean(summer09Key, status).commit();
                break;
            case R.drawable.frm_summer10:
                editor.putBoolean(summer10Key, status).commit();
                break;
            case R.drawable.frm_summer11:
                editor.putBoolean(summer11Key, status).commit();
                break;
            case R.drawable.frm_summer12:
                editor.putBoolean(summer12Key, status).commit();
                break;


            case R.drawable.frm_love08:
                editor.putBoolean(love08Key, status).commit();
                break;
            case R.drawable.frm_love09:
                editor.putBoolean(love09Key, status).commit();
                break;
            case R.drawable.frm_love10:
                editor.putBoolean(love10Key, status).commit();
                break;
            case R.drawable.frm_love11:
                editor.putBoolean(love11Key, status).commit();
                break;
            case R.drawable.frm_love12:
                editor.putBoolean(love12Key, status).commit();
                break;


            // Anniversary writes cover the same 10 to 15 range as the reads. An anniversary id
            // outside it goes to the shared fallback key.
            case R.drawable.frm_anniversary10:
                editor.putBoolean(anniversary10Key, status).commit();
                break;
            case R.drawable.frm_anniversary11:
                editor.putBoolean(anniversary11Key, status).commit();
                break;
            case R.drawable.frm_anniversary12:
                editor.putBoolean(anniversary12Key, status).commit();
                break;
            case R.drawable.frm_anniversary13:
                editor.putBoolean(anniversary13Key, status).commit();
                break;
            case R.drawable.frm_anniversary14:
                editor.putBoolean(anniversary14Key, status).commit();
                break;
            case R.drawable.frm_anniversary15:
                editor.putBoolean(anniversary15Key, status).commit();
                break;

            // Birthday writes cover 07 to 15, matching the nine birthday cases in isUnlocked.
            case R.drawable.frm_bday07:
                editor.putBoolean(birthday07Key, status).commit();
                break;
            case R.drawable.frm_bday08:
                editor.putBoolean(birthday08Key, status).commit();
                break;
            case R.drawable.frm_bday09:
                editor.putBoolean(birthday09Key, status).commit();
                break;
            case R.drawable.frm_bday10:
                editor.putBoolean(birthday10Key, status).commit();
                break;
            case R.drawable.frm_bday11:
                editor.putBoolean(birthday11Key, status).commit();
                break;
            case R.drawable.frm_bday12:
                editor.putBoolean(birthday12Key, status).commit();
                break;
            case R.drawable.frm_bday13:
                editor.putBoolean(birthday13Key, status).commit();
                break;
            case R.drawable.frm_bday14:
                editor.putBoolean(birthday14Key, status).commit();
                break;
            case R.drawable.frm_bday15:
                editor.putBoolean(birthday15Key, status).commit();
                break;

            case R.drawable.frm_thanks07:
                editor.putBoolean(thanks07Key, status).commit();
                break;
            case R.drawable.frm_thanks08:
                editor.putBoolean(thanks08Key, status).commit();
                break;
            case R.drawable.frm_thanks09:
                editor.putBoolean(thanks09Key, status).commit();
                break;
            case R.drawable.frm_thanks10:
                editor.putBoolean(thanks10Key, status).commit();
                break;
            case R.drawable.frm_thanks11:
                editor.putBoolean(thanks11Key, status).commit();
                break;
            case R.drawable.frm_thanks12:
                editor.putBoolean(thanks12Key, status).commit();
                break;

            case R.drawable.frm_kid07:
                editor.putBoolean(kid07Key, status).commit();
                break;
            case R.drawable.frm_kid08:
                editor.putBoolean(kid08Key, status).commit();
                break;
            case R.drawable.frm_kid09:
                editor.putBoolean(kid09Key, status).commit();
                break;
            case R.drawable.frm_kid10:
                editor.putBoolean(kid10Key, status).commit();
                break;
            case R.drawable.frm_kid11:
                editor.putBoolean(kid11Key, status).commit();
                break;
            case R.drawable.frm_kid12:
                editor.putBoolean(kid12Key, status).commit();
                break;

            case R.drawable.frm_animal07:
                editor.putBoolean(animal07Key, status).commit();
                break;
            case R.drawable.frm_animal08:
                editor.putBoolean(animal08Key, status).commit();
                break;
            case R.drawable.frm_animal09:
                editor.putBoolean(animal09Key, status).commit();
                break;
            case R.drawable.frm_animal10:
                editor.putBoolean(animal10Key, status).commit();
                break;
            case R.drawable.frm_animal11:
                editor.putBoolean(animal11Key, status).commit();
                break;
            case R.drawable.frm_animal12:
                editor.putBoolean(animal12Key, status).commit();
                break;

            case R.drawable.frm_nature07:
                editor.putBoolean(nature07Key, status).commit();
                break;
            case R.drawable.frm_nature08:
                editor.putBoolean(nature08Key, status).commit();
                break;
            case R.drawable.frm_nature09:
                editor.putBoolean(nature09Key, status).commit();
                break;
            case R.drawable.frm_nature10:
                editor.putBoolean(nature10Key, status).commit();
                break;
            case R.drawable.frm_nature11:
                editor.putBoolean(nature11Key, status).commit();
                break;
            case R.drawable.frm_nature12:
                editor.putBoolean(nature12Key, status).commit();
                break;

            case R.drawable.frm_sorry07:
                editor.putBoolean(sorry07Key, status).commit();
                break;
            case R.drawable.frm_sorry08:
                editor.putBoolean(sorry08Key, status).commit();
                break;
            case R.drawable.frm_sorry09:
                editor.putBoolean(sorry09Key, status).commit();
                break;
            case R.drawable.frm_sorry10:
                editor.putBoolean(sorry10Key, status).commit();
                break;
            case R.drawable.frm_sorry11:
                editor.putBoolean(sorry11Key, status).commit();
                break;
            case R.drawable.frm_sorry12:
                editor.putBoolean(sorry12Key, status).commit();
                break;

            case R.drawable.frm_book07:
                editor.putBoolean(book07Key, status).commit();
                break;
            case R.drawable.frm_book08:
                editor.putBoolean(book08Key, status).commit();
                break;
            case R.drawable.frm_book09:
                editor.putBoolean(book09Key, status).commit();
                break;
            case R.drawable.frm_book10:
                editor.putBoolean(book10Key, status).commit();
                break;
            case R.drawable.frm_book11:
                editor.putBoolean(book11Key, status).commit();
                break;
            case R.drawable.frm_book12:
                editor.putBoolean(book12Key, status).commit();
                break;

            // Coffee is the last listed group. Ids after it go to the default branch.
            case R.drawable.frm_coffee07:
                editor.putBoolean(coffee07Key, status).commit();
                break;
            case R.drawable.frm_coffee08:
                editor.putBoolean(coffee08Key, status).commit();
                break;
            case R.drawable.frm_coffee09:
                editor.putBoolean(coffee09Key, status).commit();
                break;
            case R.drawable.frm_coffee10:
                editor.putBoolean(coffee10Key, status).commit();
                break;
            case R.drawable.frm_coffee11:
                editor.putBoolean(coffee11Key, status).commit();
                break;
            case R.drawable.frm_coffee12:
                editor.putBoolean(coffee12Key, status).commit();
                break;

            // Any unlisted id, including 0, lands here and overwrites the one flag that all
            // unlisted frames share.
            default:
                // Writing false here relocks every unlisted frame together, because they share
                // this key.
                editor.putBoolean(unlockFrameKey, status).commit();
                break;
        }
    }

}
