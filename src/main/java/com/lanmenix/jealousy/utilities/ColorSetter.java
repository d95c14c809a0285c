/*
 * Turns a theme name into Android resource ids for styles, colors and drawables, or into resolved
 * color values and RippleDrawable objects. Each method is static and keeps no state. The three
 * style methods take the theme name as an argument. The rest fetch it themselves under the
 * "color_theme" key, passing DEFAULT as the default argument, so every call reads the stored value
 * again. Each lookup is an if/else chain of case-insensitive comparisons against the twenty-two
 * name constants, where the first match wins, and a name that no branch matches gets the method's
 * initial or else value.
 */
package com.lanmenix.jealousy.utilities;

import android.content.Context;
import android.graphics.drawable.RippleDrawable;

import com.lanmenix.jealousy.R;

//
//    This class is used to set the theme color scheme for the app based on theme selected in settings
//

public class ColorSetter {

    //Primary Colors
    public static final String DEFAULT = "default";
    /**
     * Primary theme names. Every method compares them with equalsIgnoreCase, so a stored "Red" or
     * "RED" selects the same branch as "red". DEFAULT, declared just above, is also the value
     * handed to the preference helpers as the default argument when they fetch "color_theme".
     */
    public static final String RED = "red";
    public static final String GREEN = "green";
    public static final String BLUE = "blue";
    public static final String PURPLE = "purple";
    public static final String PINK = "pink";
    public static final String ORANGE = "orange";
    public static final String TEAL = "teal";
    public static final String BROWN = "brown";
    public static final String YELLOW = "yellow";
    public static final String BLACK = "black";

    //Accent Colors
    public static final String DEFAULT_ACCENT = "default_accent";
    /**
     * Accent theme names, each the matching primary name with "_accent" appended. The color
     * methods mostly treat a primary and its accent as one case. The style and drawable methods
     * often split the accents into their own groups, so the same name can land in different groups
     * from one method to the next.
     */
    public static final String RED_ACCENT = "red_accent";
    public static final String GREEN_ACCENT = "green_accent";
    public static final String BLUE_ACCENT = "blue_accent";
    public static final String PURPLE_ACCENT = "purple_accent";
    public static final String PINK_ACCENT = "pink_accent";
    public static final String ORANGE_ACCENT = "orange_accent";
    public static final String TEAL_ACCENT = "teal_accent";
    public static final String BROWN_ACCENT = "brown_accent";
    public static final String YELLOW_ACCENT = "yellow_accent";
    public static final String BLACK_ACCENT = "black_accent";





    //-------------------------------------------- OVERLAY STYLE ---------------------------------------------------------------------
    //Full screen dialog style for the selected theme
    public static int setDialogStyleId(String theme_colors){
        // The initial style is returned both for the DEFAULT and BROWN_ACCENT branch and for any
        // name no branch checks, such as "blue", "default_accent" or an unknown string.
        // theme_colors must not be null: the first equalsIgnoreCase call would throw a
        // NullPointerException.
        int style = R.style.FullScreenDialogStyle;  //default
        // BROWN_ACCENT is grouped with DEFAULT in this first branch, so the chain below has no
        // separate case for it. A brown-accent theme gets the plain full-screen style, while plain
        // "brown" reaches the Brown overlay further down.
        if (theme_colors.equalsIgnoreCase(DEFAULT) ||theme_colors.equalsIgnoreCase(BROWN_ACCENT)){
            style = R.style.FullScreenDialogStyle;
        } else if (theme_colors.equalsIgnoreCase(GREEN)) {
            style = R.style.OverlayFullScreenDialogStyleGreen;
        }else if (theme_colors.equalsIgnoreCase(RED)) {
            style = R.style.OverlayFullScreenDialogStyleRed;
        }else if (theme_colors.equalsIgnoreCase(PURPLE)) {
            style = R.style.OverlayFullScreenDialogStylePurple;
        }else if (theme_colors.equalsIgnoreCase(PINK)) {
            style = R.style.OverlayFullScreenDialogStylePink;
        }else if (theme_colors.equalsIgnoreCase(ORANGE)) {
            style = R.style.OverlayFullScreenDialogStyleOrange;
        }else if (theme_colors.equalsIgnoreCase(TEAL)) {
            style = R.style.OverlayFullScreenDialogStyleTeal;
        }else if (theme_colors.equalsIgnoreCase(BROWN)) {
            style = R.style.OverlayFullScreenDialogStyleBrown;
        }else if (theme_colors.equalsIgnoreCase(YELLOW)) {
            style = R.style.OverlayFullScreenDialogStyleYellow;
        }else if (theme_colors.equalsIgnoreCase(BLACK)) {
            style = R.style.OverlayFullScreenDialogStyleBlack;
        }else if (theme_colors.equalsIgnoreCase(BLUE_ACCENT)) {
            style = R.style.FullScreenDialogStyleAccent;
        }else if (theme_colors.equalsIgnoreCase(GREEN_ACCENT)) {
            style = R.style.OverlayFullScreenDialogStyleGreenAccent;
        }else if (theme_colors.equalsIgnoreCase(RED_ACCENT)) {
            style = R.style.OverlayFullScreenDialogStyleRedAccent;
        }else if (theme_colors.equalsIgnoreCase(PURPLE_ACCENT)) {
            style = R.style.OverlayFullScreenDialogStylePurpleAccent;
        }else if (theme_colors.equalsIgnoreCase(PINK_ACCENT)) {
            style = R.style.OverlayFullScreenDialogStylePinkAccent;
        }else if (theme_colors.equalsIgnoreCase(ORANGE_ACCENT)) {
            style = R.style.OverlayFullScreenDialogStyleOrangeAccent;
        }else if (theme_colors.equalsIgnoreCase(TEAL_ACCENT)) {
            style = R.style.OverlayFullScreenDialogStyleTealAccent;
        }else if (theme_colors.equalsIgnoreCase(YELLOW_ACCENT)) {
            style = R.style.OverlayFullScreenDialogStyleYellowAccent;
        }else if (theme_colors.equalsIgnoreCase(BLACK_ACCENT)) {
            style = R.style.OverlayFullScreenDialogStyleBlackAccent;
        }
        return style;
    }

    //Full screen password dialog style for the selected theme
    public static int setDialogPasswordStyleId(String theme_colors){
        // Password dialogs pair each primary with its accent, so "teal" and "Teal_Accent" both
        // yield the Teal password style. DEFAULT and DEFAULT_ACCENT share the brown style with the
        // BROWN pair. Because the chain ends in an else, this initial assignment is overwritten on
        // every path.
        int style = R.style.OverlayFullScreenDialogPasswordStyleBrown;  //default
        if (theme_colors.equalsIgnoreCase(DEFAULT) || theme_colors.equalsIgnoreCase(DEFAULT_ACCENT)){
            style = R.style.OverlayFullScreenDialogPasswordStyleBrown;
        } else if (theme_colors.equalsIgnoreCase(BLUE) || theme_colors.equalsIgnoreCase(BLUE_ACCENT)) {
            style = R.style.OverlayFullScreenDialogPasswordStyleBlue;
        }else if (theme_colors.equalsIgnoreCase(GREEN) || theme_colors.equalsIgnoreCase(GREEN_ACCENT)) {
            style = R.style.OverlayFullScreenDialogPasswordStyleGreen;
        }else if (theme_colors.equalsIgnoreCase(RED) || theme_colors.equalsIgnoreCase(RED_ACCENT)) {
            style = R.style.OverlayFullScreenDialogPasswordStyleRed;
        }else if (theme_colors.equalsIgnoreCase(PURPLE) || theme_colors.equalsIgnoreCase(PURPLE_ACCENT)) {
            style = R.style.OverlayFullScreenDialogPasswordStylePurple;
        }else if (theme_colors.equalsIgnoreCase(PINK) || theme_colors.equalsIgnoreCase(PINK_ACCENT)) {
            style = R.style.OverlayFullScreenDialogPasswordStylePink;
        }else if (theme_colors.equalsIgnoreCase(ORANGE) || theme_colors.equalsIgnoreCase(ORANGE_ACCENT)) {
            style = R.style.OverlayFullScreenDialogPasswordStyleOrange;
        }else if (theme_colors.equalsIgnoreCase(TEAL) || theme_colors.equalsIgnoreCase(TEAL_ACCENT)) {
            style = R.style.OverlayFullScreenDialogPasswordStyleTeal;
        }else if (theme_colors.equalsIgnoreCase(BROWN) || theme_colors.equalsIgnoreCase(BROWN_ACCENT)) {
            style = R.style.OverlayFullScreenDialogPasswordStyleBrown;
        }else if (theme_colors.equalsIgnoreCase(YELLOW) || theme_colors.equalsIgnoreCase(YELLOW_ACCENT)) {
            style = R.style.OverlayFullScreenDialogPasswordStyleYellow;
        }else if (theme_colors.equalsIgnoreCase(BLACK) || theme_colors.equalsIgnoreCase(BLACK_ACCENT)) {
            style = R.style.OverlayFullScreenDialogPasswordStyleBlack;
        }else {
            style = R.style.FullScreenDialogPasswordStyle;
        }
        return style;
    }
    //-------------------------------------------- OVERLAY STYLE ---------------------------------------------------------------------






    public static int setToolbarStyleId(String theme_colors){
        // OverlayAccentBrown survives only for DEFAULT. Every other path, including the closing
        // else, reassigns style. Plain primaries map to OverlayPrimaryColor variants and accents
        // to OverlayAccent variants. DEFAULT_ACCENT is not tested, so it ends in the else with
        // OverlayPrimaryColor.
        int style = R.style.OverlayAccentBrown;
        // The empty branch matters: it stops the chain for DEFAULT before the else, which would
        // otherwise replace the brown accent overlay with OverlayPrimaryColor.
        if (theme_colors.equalsIgnoreCase(DEFAULT)){
            //keeps OverlayAccentBrown
        } else if (theme_colors.equalsIgnoreCase(BLUE)) {
            style = R.style.OverlayPrimaryColorBlue;
        }else if (theme_colors.equalsIgnoreCase(GREEN)) {
            style = R.style.OverlayPrimaryColorGreen;
        }else if (theme_colors.equalsIgnoreCase(RED)) {
            style = R.style.OverlayPrimaryColorRed;
        }else if (theme_colors.equalsIgnoreCase(PURPLE)) {
            style = R.style.OverlayPrimaryColorPurple;
        }else if (theme_colors.equalsIgnoreCase(PINK)) {
            style = R.style.OverlayPrimaryColorPink;
        }else if (theme_colors.equalsIgnoreCase(ORANGE)) {
            style = R.style.OverlayPrimaryColorOrange;
        }else if (theme_colors.equalsIgnoreCase(TEAL)) {
            style = R.style.OverlayPrimaryColorTeal;
        }else if (theme_colors.equalsIgnoreCase(BROWN)) {
            style = R.style.OverlayPrimaryColorBrown;
        }else if (theme_colors.equalsIgnoreCase(YELLOW)) {
            style = R.style.OverlayPrimaryColorYellow;
        }else if (theme_colors.equalsIgnoreCase(BLACK)) {
            style = R.style.OverlayPrimaryColorBlack;
        }else if (theme_colors.equalsIgnoreCase(BLUE_ACCENT)) {
            style = R.style.OverlayAccentBlue;
        }else if (theme_colors.equalsIgnoreCase(GREEN_ACCENT)) {
            style = R.style.OverlayAccentGreen;
        }else if (theme_colors.equalsIgnoreCase(RED_ACCENT)) {
            style = R.style.OverlayAccentRed;
        }else if (theme_colors.equalsIgnoreCase(PURPLE_ACCENT)) {
            style = R.style.OverlayAccentPurple;
        }else if (theme_colors.equalsIgnoreCase(PINK_ACCENT)) {
            style = R.style.OverlayAccentPink;
        }else if (theme_colors.equalsIgnoreCase(ORANGE_ACCENT)) {
            style = R.style.OverlayAccentOrange;
        }else if (theme_colors.equalsIgnoreCase(TEAL_ACCENT)) {
            style = R.style.OverlayAccentTeal;
        }else if (theme_colors.equalsIgnoreCase(BROWN_ACCENT)) {
            style = R.style.OverlayAccentBrown;
        }else if (theme_colors.equalsIgnoreCase(YELLOW_ACCENT)) {
            style = R.style.OverlayAccentYellow;
        }else if (theme_colors.equalsIgnoreCase(BLACK_ACCENT)) {
            style = R.style.OverlayAccentBlack;
        }else {
            style = R.style.OverlayPrimaryColor;
        }
        return style;
    }

    public static int getPrimaryColorId(Context context){
        // The theme is read through Utilities.getStringPrefsDefault with DEFAULT as the default
        // argument, and equalsIgnoreCase is called on the result, so that result must be non-null.
        // The method returns a color resource id, not a color value, so callers still have to
        // resolve it through the context's resources.
        String theme_colors = Utilities.getStringPrefsDefault("color_theme", DEFAULT, context);
        int color_id = R.color.brownColorPrimary;
        // Each primary and its accent share one color, and the DEFAULT pair shares
        // brownColorPrimary with the BROWN pair. For example, "orange_accent" fails the first five
        // tests and matches the ORANGE pair, giving orangeColorPrimary.
        if (theme_colors.equalsIgnoreCase(DEFAULT) || theme_colors.equalsIgnoreCase(DEFAULT_ACCENT)){
            color_id = R.color.brownColorPrimary;
        } else if (theme_colors.equalsIgnoreCase(BLUE) || theme_colors.equalsIgnoreCase(BLUE_ACCENT)) {
            color_id = R.color.blueColorPrimary;
        }else if (theme_colors.equalsIgnoreCase(GREEN) || theme_colors.equalsIgnoreCase(GREEN_ACCENT)) {
            color_id = R.color.greenColorPrimary;
        }else if (theme_colors.equalsIgnoreCase(RED) || theme_colors.equalsIgnoreCase(RED_ACCENT)) {
            color_id = R.color.redColorPrimary;
        }else if (theme_colors.equalsIgnoreCase(PURPLE) || theme_colors.equalsIgnoreCase(PURPLE_ACCENT)) {
            color_id = R.color.purpleColorPrimary;
        }else if (theme_colors.equalsIgnoreCase(PINK) || theme_colors.equalsIgnoreCase(PINK_ACCENT)) {
            color_id = R.color.pinkColorPrimary;
        }else if (theme_colors.equalsIgnoreCase(ORANGE) || theme_colors.equalsIgnoreCase(ORANGE_ACCENT)) {
            color_id = R.color.orangeColorPrimary;
        }else if (theme_colors.equalsIgnoreCase(TEAL) || theme_colors.equalsIgnoreCase(TEAL_ACCENT)) {
            color_id = R.color.tealColorPrimary;
        }else if (theme_colors.equalsIgnoreCase(BROWN) || theme_colors.equalsIgnoreCase(BROWN_ACCENT)) {
            color_id = R.color.brownColorPrimary;
        }else if (theme_colors.equalsIgnoreCase(YELLOW) || theme_colors.equalsIgnoreCase(YELLOW_ACCENT)) {
            color_id = R.color.yellowColorPrimary;
        }else if (theme_colors.equalsIgnoreCase(BLACK) || theme_colors.equalsIgnoreCase(BLACK_ACCENT)) {
            color_id = R.color.blackColorPrimary;
        }else {
            // Unrecognised names get the generic colorPrimary. Since every path assigns color_id,
            // the initial brown value on the line above is never what is returned.
            color_id = R.color.colorPrimary;
        }
        return color_id;
    }

    public static int getPrimaryDarkColorId(Context context){
        // This method reads "color_theme" through PrefUtil.getStringPrefsDefault, whereas most of
        // its neighbours use Utilities. The key and the DEFAULT argument are the same, so the
        // branch taken depends on both helpers yielding the same stored string.
        String theme_colors = PrefUtil.getStringPrefsDefault("color_theme", DEFAULT, context);
        int color_id = R.color.colorPrimaryDark;
        // Here DEFAULT and DEFAULT_ACCENT map to the generic colorPrimaryDark. getDarkColorId
        // below maps the same two names to brownColorPrimaryDark, so the two methods return
        // different ids for the default theme.
        if (theme_colors.equalsIgnoreCase(DEFAULT) || theme_colors.equalsIgnoreCase(DEFAULT_ACCENT)){
            color_id = R.color.colorPrimaryDark;
        } else if (theme_colors.equalsIgnoreCase(BLUE) || theme_colors.equalsIgnoreCase(BLUE_ACCENT)) {
            color_id = R.color.blueColorPrimaryDark;
        }else if (theme_colors.equalsIgnoreCase(GREEN) || theme_colors.equalsIgnoreCase(GREEN_ACCENT)) {
            color_id = R.color.greenColorPrimaryDark;
        }else if (theme_colors.equalsIgnoreCase(RED) || theme_colors.equalsIgnoreCase(RED_ACCENT)) {
            color_id = R.color.redColorPrimaryDark;
        }else if (theme_colors.equalsIgnoreCase(PURPLE) || theme_colors.equalsIgnoreCase(PURPLE_ACCENT)) {
            color_id = R.color.purpleColorPrimaryDark;
        }else if (theme_colors.equalsIgnoreCase(PINK) || theme_colors.equalsIgnoreCase(PINK_ACCENT)) {
            color_id = R.color.pinkColorPrimaryDark;
        }else if (theme_colors.equalsIgnoreCase(ORANGE) || theme_colors.equalsIgnoreCase(ORANGE_ACCENT)) {
            color_id = R.color.orangeColorPrimaryDark;
        }else if (theme_colors.equalsIgnoreCase(TEAL) || theme_colors.equalsIgnoreCase(TEAL_ACCENT)) {
            color_id = R.color.tealColorPrimaryDark;
        }else if (theme_colors.equalsIgnoreCase(BROWN) || theme_colors.equalsIgnoreCase(BROWN_ACCENT)) {
            color_id = R.color.brownColorPrimaryDark;
        }else if (theme_colors.equalsIgnoreCase(YELLOW) || theme_colors.equalsIgnoreCase(YELLOW_ACCENT)) {
            color_id = R.color.yellowColorPrimaryDark;
        }else if (theme_colors.equalsIgnoreCase(BLACK) || theme_colors.equalsIgnoreCase(BLACK_ACCENT)) {
            color_id = R.color.blackColorPrimaryDark;
        }else {
            color_id = R.color.colorPrimary;
        }
        return color_id;
    }

    public static int getCustomFabBackgroundColorId(Context context){
        // Only DEFAULT and the accent names except DEFAULT_ACCENT get a dark shade here. For
        // example, "green_accent" gives greenColorPrimaryDark, while plain "green",
        // "default_accent" and unknown names all reach the else and get colorPrimaryAccent.
        String theme_colors = Utilities.getStringPrefsDefault("color_theme", DEFAULT, context);
        int color_id = R.color.brownColorPrimaryDark;
        // DEFAULT is the one non-accent name given a dark background. It sits alongside
        // BROWN_ACCENT, which returns the same brownColorPrimaryDark id.
        if (theme_colors.equalsIgnoreCase(DEFAULT)){
            color_id = R.color.brownColorPrimaryDark;
        }  else if (theme_colors.equalsIgnoreCase(BLUE_ACCENT)) {
            color_id = R.color.blueColorPrimaryDark;
        }else if (theme_colors.equalsIgnoreCase(GREEN_ACCENT)) {
            color_id = R.color.greenColorPrimaryDark;
        }else if (theme_colors.equalsIgnoreCase(RED_ACCENT)) {
            color_id = R.color.redColorPrimaryDark;
        }else if (theme_colors.equalsIgnoreCase(PURPLE_ACCENT)) {
            color_id = R.color.purpleColorPrimaryDark;
        }else if (theme_colors.equalsIgnoreCase(PINK_ACCENT)) {
            color_id = R.color.pinkColorPrimaryDark;
        }else if (theme_colors.equalsIgnoreCase(ORANGE_ACCENT)) {
            color_id = R.color.orangeColorPrimaryDark;
        }else if (theme_colors.equalsIgnoreCase(TEAL_ACCENT)) {
            color_id = R.color.tealColorPrimaryDark;
        }else if (theme_colors.equalsIgnoreCase(BROWN_ACCENT)) {
            color_id = R.color.brownColorPrimaryDark;
        }else if (theme_colors.equalsIgnoreCase(YELLOW_ACCENT)) {
            color_id = R.color.yellowColorPrimaryDark;
        }else if (theme_colors.equalsIgnoreCase(BLACK_ACCENT)) {
            color_id = R.color.blackColorPrimaryDark;
        }else{
            color_id = R.color.colorPrimaryAccent;
        }
        return color_id;
    }

    public static int getCustomFabTextColorId(Context context){
        //This controls the color options text color for the floating action buttons.
        String theme_colors = Utilities.getStringPrefsDefault("color_theme", DEFAULT, context);
        int color_id = R.color.white;
        // The white-text set is DEFAULT plus every accent name except DEFAULT_ACCENT. That is
        // exactly the set for which getCustomFabBackgroundColorId returns a dark shade rather than
        // colorPrimaryAccent, so the two methods split themes along the same line.
        if (theme_colors.equalsIgnoreCase(DEFAULT) ||
                theme_colors.equalsIgnoreCase(BLUE_ACCENT) ||
                theme_colors.equalsIgnoreCase(GREEN_ACCENT) ||
                theme_colors.equalsIgnoreCase(RED_ACCENT) ||
                theme_colors.equalsIgnoreCase(PURPLE_ACCENT) ||
                theme_colors.equalsIgnoreCase(PINK_ACCENT) ||
                theme_colors.equalsIgnoreCase(ORANGE_ACCENT) ||
                theme_colors.equalsIgnoreCase(TEAL_ACCENT) ||
                theme_colors.equalsIgnoreCase(BROWN_ACCENT) ||
                theme_colors.equalsIgnoreCase(YELLOW_ACCENT) ||
                theme_colors.equalsIgnoreCase(BLACK_ACCENT)){
            color_id = R.color.white;
        } else {
            // Every other name is resolved by getDarkColorId, which reads the preference a second
            // time. For example, "purple" gives purpleColorPrimaryDark, "default_accent" gives
            // brownColorPrimaryDark, "black" gives white, and an unknown name gives
            // colorPrimaryDark.
            color_id = getDarkColorId(context);
        }
        return color_id;
    }

    public static int getDarkColorId(Context context){
        // There is no closing else, so colorPrimaryDark is returned only for names that match none
        // of the eleven pairs. The DEFAULT pair maps to the brown dark shade, like the BROWN pair.
        int color = R.color.colorPrimaryDark;
        String theme_colors = Utilities.getStringPrefsDefault("color_theme", DEFAULT, context);
        if (theme_colors.equalsIgnoreCase(DEFAULT) || theme_colors.equalsIgnoreCase(DEFAULT_ACCENT)){
            color = R.color.brownColorPrimaryDark;
        }else if (theme_colors.equalsIgnoreCase(RED) ||
                theme_colors.equalsIgnoreCase(RED_ACCENT)) {
            color = R.color.redColorPrimaryDark;
        }else if (theme_colors.equalsIgnoreCase(GREEN) ||
                theme_colors.equalsIgnoreCase(GREEN_ACCENT)) {
            color = R.color.greenColorPrimaryDark;
        }else if (theme_colors.equalsIgnoreCase(BLUE) ||
                theme_colors.equalsIgnoreCase(BLUE_ACCENT)) {
            color = R.color.blueColorPrimaryDark;
        }else if (theme_colors.equalsIgnoreCase(PURPLE) ||
                theme_colors.equalsIgnoreCase(PURPLE_ACCENT)) {
            color = R.color.purpleColorPrimaryDark;
        }else if (theme_colors.equalsIgnoreCase(PINK)||
                theme_colors.equalsIgnoreCase(PINK_ACCENT)) {
            color = R.color.pinkColorPrimaryDark;
        }else if (theme_colors.equalsIgnoreCase(ORANGE)||
                theme_colors.equalsIgnoreCase(ORANGE_ACCENT)) {
            color = R.color.orangeColorPrimaryDark;
        }else if (theme_colors.equalsIgnoreCase(TEAL)||
                theme_colors.equalsIgnoreCase(TEAL_ACCENT)) {
            color = R.color.tealColorPrimaryDark;
        }else if (theme_colors.equalsIgnoreCase(BROWN)||
                theme_colors.equalsIgnoreCase(BROWN_ACCENT)) {
            color = R.color.brownColorPrimaryDark;
        }else if (theme_colors.equalsIgnoreCase(YELLOW)||
                theme_colors.equalsIgnoreCase(YELLOW_ACCENT)) {
            color = R.color.yellowColorPrimaryDark;
        }else if (theme_colors.equalsIgnoreCase(BLACK)||
                theme_colors.equalsIgnoreCase(BLACK_ACCENT)) {
            // The BLACK pair returns the plain white color id, not a black dark shade. Anything
            // that uses this method, including getCustomFabTextColorId, therefore shows white for
            // black themes.
            color = R.color.white;
        }
        return color;
    }

    public static int getMediumColorId(Context context){
        // The fallback is colorPrimaryDark, not a medium shade, and it is kept only when no branch
        // matches because there is no else. Each primary and accent pair maps to its own Medium
        // color, with the DEFAULT pair using brownColorPrimaryMedium.
        int color = R.color.colorPrimaryDark;
        String theme_colors = Utilities.getStringPrefsDefault("color_theme", DEFAULT, context);
        if (theme_colors.equalsIgnoreCase(DEFAULT) || theme_colors.equalsIgnoreCase(DEFAULT_ACCENT)){
            color = R.color.brownColorPrimaryMedium;
        }else if (theme_colors.equalsIgnoreCase(RED) ||
                theme_colors.equalsIgnoreCase(RED_ACCENT)) {
            color = R.color.redColorPrimaryMedium;
        }else if (theme_colors.equalsIgnoreCase(GREEN) ||
                theme_colors.equalsIgnoreCase(GREEN_ACCENT)) {
            color = R.color.greenColorPrimaryMedium;
        }else if (theme_colors.equalsIgnoreCase(BLUE) ||
                theme_colors.equalsIgnoreCase(BLUE_ACCENT)) {
            color = R.color.blueColorPrimaryMedium;
        }else if (theme_colors.equalsIgnoreCase(PURPLE) ||
                theme_colors.equalsIgnoreCase(PURPLE_ACCENT)) {
            color = R.color.purpleColorPrimaryMedium;
        }else if (theme_colors.equalsIgnoreCase(PINK)||
                theme_colors.equalsIgnoreCase(PINK_ACCENT)) {
            color = R.color.pinkColorPrimaryMedium;
        }else if (theme_colors.equalsIgnoreCase(ORANGE)||
                theme_colors.equalsIgnoreCase(ORANGE_ACCENT)) {
            color = R.color.orangeColorPrimaryMedium;
        }else if (theme_colors.equalsIgnoreCase(TEAL)||
                theme_colors.equalsIgnoreCase(TEAL_ACCENT)) {
            color = R.color.tealColorPrimaryMedium;
        }else if (theme_colors.equalsIgnoreCase(BROWN)||
                theme_colors.equalsIgnoreCase(BROWN_ACCENT)) {
            color = R.color.brownColorPrimaryMedium;
        }else if (theme_colors.equalsIgnoreCase(YELLOW)||
                theme_colors.equalsIgnoreCase(YELLOW_ACCENT)) {
            color = R.color.yellowColorPrimaryMedium;
        }else if (theme_colors.equalsIgnoreCase(BLACK)||
                theme_colors.equalsIgnoreCase(BLACK_ACCENT)) {
            color = R.color.blackColorPrimaryMedium;
        }
        return color;
    }


    //Medium to dark gradient colors for the selected theme.
    public static int[] getSelectedColorForGradientTop (Context context){
        // Unlike the id methods above, this returns resolved color ints from Resources.getColor,
        // packed as ARGB values, in a new two-element array. Index 0 is the medium shade and index
        // 1 the dark shade. A missing color id would make getColor throw
        // Resources.NotFoundException.
        String theme_colors = Utilities.getStringPrefsDefault("color_theme", DEFAULT, context);
        int one; int two;
        // DEFAULT, DEFAULT_ACCENT, BROWN and BROWN_ACCENT form one four-name branch, so brown
        // needs no later case of its own. For example, "Brown_Accent" returns
        // {brownColorPrimaryMedium, brownColorPrimaryDark} resolved to color values.
        if (theme_colors.equalsIgnoreCase(DEFAULT) || theme_colors.equalsIgnoreCase(DEFAULT_ACCENT) || theme_colors.equalsIgnoreCase(BROWN) || theme_colors.equalsIgnoreCase(BROWN_ACCENT)){
            one = context.getResources().getColor(R.color.brownColorPrimaryMedium);
            two = context.getResources().getColor(R.color.brownColorPrimaryDark);
            return new int[]{one, two};
        } else if (theme_colors.equalsIgnoreCase(BLUE) || theme_colors.equalsIgnoreCase(BLUE_ACCENT)) {
            one = context.getResources().getColor(R.color.blueColorPrimaryMedium);
            two = context.getResources().getColor(R.color.blueColorPrimaryDark);
            return new int[]{one, two};
        }else if (theme_colors.equalsIgnoreCase(GREEN) || theme_colors.equalsIgnoreCase(GREEN_ACCENT)) {
            one =  context.getResources().getColor(R.color.greenColorPrimaryMedium);
            two = context.getResources().getColor(R.color.greenColorPrimaryDark);
            return new int[]{one, two};
        }else if (theme_colors.equalsIgnoreCase(RED) || theme_colors.equalsIgnoreCase(RED_ACCENT)) {
            one =  context.getResources().getColor(R.color.redColorPrimaryMedium);
            two =  context.getResources().getColor(R.color.redColorPrimaryDark);
            return new int[]{one, two};
        }else if (theme_colors.equalsIgnoreCase(PURPLE) || theme_colors.equalsIgnoreCase(PURPLE_ACCENT)) {
            one =  context.getResources().getColor(R.color.purpleColorPrimaryMedium);
            two = context.getResources().getColor(R.color.purpleColorPrimaryDark);
            return new int[]{one, two};
        }else if (theme_colors.equalsIgnoreCase(PINK) || theme_colors.equalsIgnoreCase(PINK_ACCENT)) {
            one =  context.getResources().getColor(R.color.pinkColorPrimaryMedium);
            two =  context.getResources().getColor(R.color.pinkColorPrimaryDark);
            return new int[]{one, two};
        }else if (theme_colors.equalsIgnoreCase(ORANGE) || theme_colors.equalsIgnoreCase(ORANGE_ACCENT)) {
            one =  context.getResources().getColor(R.color.orangeColorPrimaryMedium);
            two =  context.getResources().getColor(R.color.orangeColorPrimaryDark);
            return new int[]{one, two};
        }else if (theme_colors.equalsIgnoreCase(TEAL) || theme_colors.equalsIgnoreCase(TEAL_ACCENT)) {
            one =  context.getResources().getColor(R.color.tealColorPrimaryMedium);
            two =  context.getResources().getColor(R.color.tealColorPrimaryDark);
            return new int[]{one, two};
        }else if (theme_colors.equalsIgnoreCase(YELLOW) || theme_colors.equalsIgnoreCase(YELLOW_ACCENT)) {
            one =  context.getResources().getColor(R.color.yellowColorPrimaryMedium);
            two =  context.getResources().getColor(R.color.yellowColorPrimaryDark);
            return new int[]{one, two};
        }else if (theme_colors.equalsIgnoreCase(BLACK) || theme_colors.equalsIgnoreCase(BLACK_ACCENT)) {
            one = context.getResources().getColor(R.color.blackColorPrimaryMedium);
            two =  context.getResources().getColor(R.color.blackColorPrimaryDark);
            return new int[]{one, two};
        }else {
            // Names outside the constants fall back to the generic medium and dark colors. Every
            // branch returns directly, so the one and two locals never escape a branch.
            one =  context.getResources().getColor(R.color.colorPrimaryMedium);
            two =  context.getResources().getColor(R.color.colorPrimaryDark);
            return new int[]{one, two};
        }
    }

    //Dark to primary gradient colors for the selected theme.
    public static int[] getSelectedColorForDarkGradient (Context context){
        // Same grouping and return shape as getSelectedColorForGradientTop, but index 0 is the
        // dark shade and index 1 the primary shade. For example, "teal" yields
        // {tealColorPrimaryDark, tealColorPrimary} as resolved color ints.
        String theme_colors = Utilities.getStringPrefsDefault("color_theme", DEFAULT, context);
        int one; int two;
        if (theme_colors.equalsIgnoreCase(DEFAULT) || theme_colors.equalsIgnoreCase(DEFAULT_ACCENT) || theme_colors.equalsIgnoreCase(BROWN) || theme_colors.equalsIgnoreCase(BROWN_ACCENT)){
            one = context.getResources().getColor(R.color.brownColorPrimaryDark);
            two = context.getResources().getColor(R.color.brownColorPrimary);
            return new int[]{one, two};
        } else if (theme_colors.equalsIgnoreCase(BLUE) || theme_colors.equalsIgnoreCase(BLUE_ACCENT)) {
            one = context.getResources().getColor(R.color.blueColorPrimaryDark);
            two = context.getResources().getColor(R.color.blueColorPrimary);
            return new int[]{one, two};
        }else if (theme_colors.equalsIgnoreCase(GREEN) || theme_colors.equalsIgnoreCase(GREEN_ACCENT)) {
            one =  context.getResources().getColor(R.color.greenColorPrimaryDark);
            two = context.getResources().getColor(R.color.greenColorPrimary);
            return new int[]{one, two};
        }else if (theme_colors.equalsIgnoreCase(RED) || theme_colors.equalsIgnoreCase(RED_ACCENT)) {
            one =  context.getResources().getColor(R.color.redColorPrimaryDark);
            two =  context.getResources().getColor(R.color.redColorPrimary);
            return new int[]{one, two};
        }else if (theme_colors.equalsIgnoreCase(PURPLE) || theme_colors.equalsIgnoreCase(PURPLE_ACCENT)) {
            one =  context.getResources().getColor(R.color.purpleColorPrimaryDark);
            two = context.getResources().getColor(R.color.purpleColorPrimary);
            return new int[]{one, two};
        }else if (theme_colors.equalsIgnoreCase(PINK) || theme_colors.equalsIgnoreCase(PINK_ACCENT)) {
            one =  context.getResources().getColor(R.color.pinkColorPrimaryDark);
            two =  context.getResources().getColor(R.color.pinkColorPrimary);
            return new int[]{one, two};
        }else if (theme_colors.equalsIgnoreCase(ORANGE) || theme_colors.equalsIgnoreCase(ORANGE_ACCENT)) {
            one =  context.getResources().getColor(R.color.orangeColorPrimaryDark);
            two =  context.getResources().getColor(R.color.orangeColorPrimary);
            return new int[]{one, two};
        }else if (theme_colors.equalsIgnoreCase(TEAL) || theme_colors.equalsIgnoreCase(TEAL_ACCENT)) {
            one =  context.getResources().getColor(R.color.tealColorPrimaryDark);
            two =  context.getResources().getColor(R.color.tealColorPrimary);
            return new int[]{one, two};
        }else if (theme_colors.equalsIgnoreCase(YELLOW) || theme_colors.equalsIgnoreCase(YELLOW_ACCENT)) {
            one =  context.getResources().getColor(R.color.yellowColorPrimaryDark);
            two =  context.getResources().getColor(R.color.yellowColorPrimary);
            return new int[]{one, two};
        }else if (theme_colors.equalsIgnoreCase(BLACK) || theme_colors.equalsIgnoreCase(BLACK_ACCENT)) {
            one = context.getResources().getColor(R.color.blackColorPrimaryDark);
            two =  context.getResources().getColor(R.color.blackColorPrimary);
            return new int[]{one, two};
        }else {
            one =  context.getResources().getColor(R.color.colorPrimaryDark);
            two =  context.getResources().getColor(R.color.colorPrimary);
            return new int[]{one, two};
        }
    }

    //Primary to medium gradient colors for the selected theme.
    public static int[] getSelectedColorForLightGradient (Context context){
        // Index 0 is the primary shade and index 1 the medium shade. Taken with the other two
        // gradient methods, the pairs chain primary to medium (this method), medium to dark (the
        // top gradient) and dark back to primary, all for the same theme name.
        String theme_colors = Utilities.getStringPrefsDefault("color_theme", DEFAULT, context);
        int one; int two;
        if (theme_colors.equalsIgnoreCase(DEFAULT) || theme_colors.equalsIgnoreCase(DEFAULT_ACCENT) || theme_colors.equalsIgnoreCase(BROWN) || theme_colors.equalsIgnoreCase(BROWN_ACCENT)){
            one = context.getResources().getColor(R.color.brownColorPrimary);
            two = context.getResources().getColor(R.color.brownColorPrimaryMedium);
            return new int[]{one, two};
        } else if (theme_colors.equalsIgnoreCase(BLUE) || theme_colors.equalsIgnoreCase(BLUE_ACCENT)) {
            one = context.getResources().getColor(R.color.blueColorPrimary);
            two = context.getResources().getColor(R.color.blueColorPrimaryMedium);
            return new int[]{one, two};
        }else if (theme_colors.equalsIgnoreCase(GREEN) || theme_colors.equalsIgnoreCase(GREEN_ACCENT)) {
            one =  context.getResources().getColor(R.color.greenColorPrimary);
            two = context.getResources().getColor(R.color.greenColorPrimaryMedium);
            return new int[]{one, two};
        }else if (theme_colors.equalsIgnoreCase(RED) || theme_colors.equalsIgnoreCase(RED_ACCENT)) {
            one =  context.getResources().getColor(R.color.redColorPrimary);
            two =  context.getResources().getColor(R.color.redColorPrimaryMedium);
            return new int[]{one, two};
        }else if (theme_colors.equalsIgnoreCase(PURPLE) || theme_colors.equalsIgnoreCase(PURPLE_ACCENT)) {
            one =  context.getResources().getColor(R.color.purpleColorPrimary);
            two = context.getResources().getColor(R.color.purpleColorPrimaryMedium);
            return new int[]{one, two};
        }else if (theme_colors.equalsIgnoreCase(PINK) || theme_colors.equalsIgnoreCase(PINK_ACCENT)) {
            one =  context.getResources().getColor(R.color.pinkColorPrimary);
            two =  context.getResources().getColor(R.color.pinkColorPrimaryMedium);
            return new int[]{one, two};
        }else if (theme_colors.equalsIgnoreCase(ORANGE) || theme_colors.equalsIgnoreCase(ORANGE_ACCENT)) {
            one =  context.getResources().getColor(R.color.orangeColorPrimary);
            two =  context.getResources().getColor(R.color.orangeColorPrimaryMedium);
            return new int[]{one, two};
        }else if (theme_colors.equalsIgnoreCase(TEAL) || theme_colors.equalsIgnoreCase(TEAL_ACCENT)) {
            one =  context.getResources().getColor(R.color.tealColorPrimary);
            two =  context.getResources().getColor(R.color.tealColorPrimaryMedium);
            return new int[]{one, two};
        }else if (theme_colors.equalsIgnoreCase(YELLOW) || theme_colors.equalsIgnoreCase(YELLOW_ACCENT)) {
            one =  context.getResources().getColor(R.color.yellowColorPrimary);
            two =  context.getResources().getColor(R.color.yellowColorPrimaryMedium);
            return new int[]{one, two};
        }else if (theme_colors.equalsIgnoreCase(BLACK) || theme_colors.equalsIgnoreCase(BLACK_ACCENT)) {
            one = context.getResources().getColor(R.color.blackColorPrimary);
            two =  context.getResources().getColor(R.color.blackColorPrimaryMedium);
            return new int[]{one, two};
        }else {
            one =  context.getResources().getColor(R.color.colorPrimary);
            two =  context.getResources().getColor(R.color.colorPrimaryMedium);
            return new int[]{one, two};
        }
    }

    //Set background curve
    public static int setBottomCurveBackground(Context context){
        // The initial yellow curve is kept for plain primaries, DEFAULT_ACCENT and unknown names,
        // since there is no else. For example, "black_accent" gives the gray curve, while plain
        // "black" keeps yellow.
        int background = R.drawable.background_curve_yellow;
        String theme_colors = Utilities.getStringPrefsDefault("color_theme", DEFAULT, context);
        // The brown group is DEFAULT, BROWN_ACCENT and ORANGE_ACCENT, so orange accents share
        // brown drawables. The same three-name group recurs in the rounded-corner, statement,
        // button, circle and accent-color methods.
        if (theme_colors.equalsIgnoreCase(DEFAULT)  ||
                theme_colors.equalsIgnoreCase(BROWN_ACCENT) ||
                theme_colors.equalsIgnoreCase(ORANGE_ACCENT)) {
            background = R.drawable.background_curve_brown;
        }else if (theme_colors.equalsIgnoreCase(BLUE_ACCENT) ||
                theme_colors.equalsIgnoreCase(GREEN_ACCENT) ||
                theme_colors.equalsIgnoreCase(PURPLE_ACCENT) ||
                theme_colors.equalsIgnoreCase(PINK_ACCENT) ||
                theme_colors.equalsIgnoreCase(RED_ACCENT) ||
                theme_colors.equalsIgnoreCase(YELLOW_ACCENT) ||
                theme_colors.equalsIgnoreCase(TEAL_ACCENT)){
            background = R.drawable.background_curve_white;
        } else if (theme_colors.equalsIgnoreCase(BLACK_ACCENT)){
            background = R.drawable.background_curve_gray;
        }
        return background;
    }

    //Set background padding text boxes
    public static int setBackgroundRoundedCorners(Context context){
        // The grouping follows setBottomCurveBackground, except that BLACK_ACCENT joins the white
        // list, so this method has no gray result. Plain primaries, DEFAULT_ACCENT and unknown
        // names keep the yellow rounded-corner drawable.
        int background = R.drawable.background_rounded_corners_yellow;
        String theme_colors = Utilities.getStringPrefsDefault("color_theme", DEFAULT, context);
        if (theme_colors.equalsIgnoreCase(DEFAULT)  ||
                theme_colors.equalsIgnoreCase(BROWN_ACCENT) ||
                theme_colors.equalsIgnoreCase(ORANGE_ACCENT)) {
            background = R.drawable.background_rounded_corners_brown;
        }else if (theme_colors.equalsIgnoreCase(BLUE_ACCENT) ||
                theme_colors.equalsIgnoreCase(GREEN_ACCENT) ||
                theme_colors.equalsIgnoreCase(PURPLE_ACCENT) ||
                theme_colors.equalsIgnoreCase(PINK_ACCENT) ||
                theme_colors.equalsIgnoreCase(RED_ACCENT) ||
                theme_colors.equalsIgnoreCase(YELLOW_ACCENT) ||
                theme_colors.equalsIgnoreCase(TEAL_ACCENT) ||
                theme_colors.equalsIgnoreCase(BLACK_ACCENT)){
            background = R.drawable.background_rounded_corners_white;
        }
        return background;
    }

    //Set the background of the statement items
    public static int setStatementsBackground(Context context){
        // The white ripple list here also contains the plain primary BLUE, which no other drawable
        // method in this group includes. So "blue" gets background_ripple_accent_white, while
        // "green" keeps the initial background_ripple_accent.
        int background = R.drawable.background_ripple_accent;
        String theme_colors = Utilities.getStringPrefsDefault("color_theme", DEFAULT, context);
        if (theme_colors.equalsIgnoreCase(DEFAULT) ||
                theme_colors.equalsIgnoreCase(BROWN_ACCENT) ||
                theme_colors.equalsIgnoreCase(ORANGE_ACCENT)) {
            background = R.drawable.background_ripple_accent_brown;
        }else if (theme_colors.equalsIgnoreCase(BLUE_ACCENT) ||
                theme_colors.equalsIgnoreCase(GREEN_ACCENT) ||
                theme_colors.equalsIgnoreCase(PURPLE_ACCENT) ||
                theme_colors.equalsIgnoreCase(PINK_ACCENT) ||
                theme_colors.equalsIgnoreCase(RED_ACCENT) ||
                theme_colors.equalsIgnoreCase(YELLOW_ACCENT) ||
                theme_colors.equalsIgnoreCase(BLUE) ||
                theme_colors.equalsIgnoreCase(TEAL_ACCENT) ||
                theme_colors.equalsIgnoreCase(BLACK_ACCENT)){
            background = R.drawable.background_ripple_accent_white;
        }
        return background;
    }

    //Set add button
    public static int setAddButton(Context context){
        // The three-way split is the brown group, the eight other accents including BLACK_ACCENT
        // (white ripple), and everything else (the initial btn_add_ripple). "default_accent" and
        // all plain primaries therefore get the unsuffixed drawable.
        int background = R.drawable.btn_add_ripple;
        String theme_colors = Utilities.getStringPrefsDefault("color_theme", DEFAULT, context);
        if (theme_colors.equalsIgnoreCase(DEFAULT) ||
                theme_colors.equalsIgnoreCase(BROWN_ACCENT) ||
                theme_colors.equalsIgnoreCase(ORANGE_ACCENT)) {
            background = R.drawable.btn_add_ripple_brown;
        }else if (theme_colors.equalsIgnoreCase(BLUE_ACCENT) ||
                theme_colors.equalsIgnoreCase(GREEN_ACCENT) ||
                theme_colors.equalsIgnoreCase(PURPLE_ACCENT) ||
                theme_colors.equalsIgnoreCase(PINK_ACCENT) ||
                theme_colors.equalsIgnoreCase(RED_ACCENT) ||
                theme_colors.equalsIgnoreCase(TEAL_ACCENT) ||
                theme_colors.equalsIgnoreCase(YELLOW_ACCENT) ||
                theme_colors.equalsIgnoreCase(BLACK_ACCENT)){
            background = R.drawable.btn_add_ripple_white;
        }
        return background;
    }

    /**
     * This uses the same name grouping as setAddButton, picking among the brown, white and plain
     * edit ripples. Each chain is written out separately, so a name added to one of these button
     * methods is not picked up by the others.
     */
    public static int setEditButton(Context context){
        int background = R.drawable.btn_edit_ripple;
        String theme_colors = Utilities.getStringPrefsDefault("color_theme", DEFAULT, context);
        if (theme_colors.equalsIgnoreCase(DEFAULT) ||
                theme_colors.equalsIgnoreCase(BROWN_ACCENT) ||
                theme_colors.equalsIgnoreCase(ORANGE_ACCENT)) {
            background = R.drawable.btn_edit_ripple_brown;
        }else if (theme_colors.equalsIgnoreCase(BLUE_ACCENT) ||
                theme_colors.equalsIgnoreCase(GREEN_ACCENT) ||
                theme_colors.equalsIgnoreCase(PURPLE_ACCENT) ||
                theme_colors.equalsIgnoreCase(PINK_ACCENT) ||
                theme_colors.equalsIgnoreCase(RED_ACCENT) ||
                theme_colors.equalsIgnoreCase(TEAL_ACCENT) ||
                theme_colors.equalsIgnoreCase(YELLOW_ACCENT) ||
                theme_colors.equalsIgnoreCase(BLACK_ACCENT)){
            background = R.drawable.btn_edit_ripple_white;
        }
        return background;
    }

    /**
     * The same three-way grouping as setAddButton, applied to the up-arrow ripples. For example,
     * "teal_accent" gives the white variant, while "teal" keeps btn_up_arrow_ripple.
     */
    public static int setArrowUpButton(Context context){
        int background = R.drawable.btn_up_arrow_ripple;
        String theme_colors = Utilities.getStringPrefsDefault("color_theme", DEFAULT, context);
        if (theme_colors.equalsIgnoreCase(DEFAULT) ||
                theme_colors.equalsIgnoreCase(BROWN_ACCENT) ||
                theme_colors.equalsIgnoreCase(ORANGE_ACCENT)) {
            background = R.drawable.btn_up_arrow_ripple_brown;
        }else if (theme_colors.equalsIgnoreCase(BLUE_ACCENT) ||
                theme_colors.equalsIgnoreCase(GREEN_ACCENT) ||
                theme_colors.equalsIgnoreCase(PURPLE_ACCENT) ||
                theme_colors.equalsIgnoreCase(PINK_ACCENT) ||
                theme_colors.equalsIgnoreCase(RED_ACCENT) ||
                theme_colors.equalsIgnoreCase(TEAL_ACCENT) ||
                theme_colors.equalsIgnoreCase(YELLOW_ACCENT) ||
                theme_colors.equalsIgnoreCase(BLACK_ACCENT)){
            background = R.drawable.btn_up_arrow_ripple_white;
        }
        return background;
    }

    /**
     * The same three-way grouping as setAddButton, applied to the today-button ripples. For
     * example, "orange_accent" gives btn_today_ripple_brown because it belongs to the brown group.
     */
    public static int setTodayButton(Context context){
        int background = R.drawable.btn_today_ripple;
        String theme_colors = Utilities.getStringPrefsDefault("color_theme", DEFAULT, context);
        if (theme_colors.equalsIgnoreCase(DEFAULT) ||
                theme_colors.equalsIgnoreCase(BROWN_ACCENT) ||
                theme_colors.equalsIgnoreCase(ORANGE_ACCENT)) {
            background = R.drawable.btn_today_ripple_brown;
        }else if (theme_colors.equalsIgnoreCase(BLUE_ACCENT) ||
                theme_colors.equalsIgnoreCase(GREEN_ACCENT) ||
                theme_colors.equalsIgnoreCase(PURPLE_ACCENT) ||
                theme_colors.equalsIgnoreCase(PINK_ACCENT) ||
                theme_colors.equalsIgnoreCase(RED_ACCENT) ||
                theme_colors.equalsIgnoreCase(TEAL_ACCENT) ||
                theme_colors.equalsIgnoreCase(YELLOW_ACCENT) ||
                theme_colors.equalsIgnoreCase(BLACK_ACCENT)){
            background = R.drawable.btn_today_ripple_white;
        }
        return background;
    }

    public static RippleDrawable getRippleDrawable(Context context){
        // Every branch, including the closing else, assigns a drawable, so the null set here is
        // not what these branches return. Each drawable is cast to RippleDrawable, so a referenced
        // resource that inflates to another drawable type would throw ClassCastException.
        RippleDrawable stateListDrawable = null;
        String theme_colors = Utilities.getStringPrefsDefault("color_theme", DEFAULT, context);
        if (theme_colors.equalsIgnoreCase(DEFAULT) || theme_colors.equalsIgnoreCase(DEFAULT_ACCENT)){
            stateListDrawable = (RippleDrawable) context.getResources().getDrawable(R.drawable.btn_round_corners_ripple_brown);
        }else if (theme_colors.equalsIgnoreCase(RED) ||
                theme_colors.equalsIgnoreCase(RED_ACCENT)) {
            stateListDrawable = (RippleDrawable) context.getResources().getDrawable(R.drawable.btn_round_corners_ripple_red);
        }else if (theme_colors.equalsIgnoreCase(GREEN) ||
                theme_colors.equalsIgnoreCase(GREEN_ACCENT)) {
            stateListDrawable = (RippleDrawable) context.getResources().getDrawable(R.drawable.btn_round_corners_ripple_green);
        }else if (theme_colors.equalsIgnoreCase(BLUE) ||
                theme_colors.equalsIgnoreCase(BLUE_ACCENT)) {
            stateListDrawable = (RippleDrawable) context.getResources().getDrawable(R.drawable.btn_round_corners_ripple_blue);
        }else if (theme_colors.equalsIgnoreCase(PURPLE) ||
                theme_colors.equalsIgnoreCase(PURPLE_ACCENT)) {
            stateListDrawable = (RippleDrawable) context.getResources().getDrawable(R.drawable.btn_round_corners_ripple_purple);
        }else if (theme_colors.equalsIgnoreCase(PINK)||
                theme_colors.equalsIgnoreCase(PINK_ACCENT)) {
            stateListDrawable = (RippleDrawable) context.getResources().getDrawable(R.drawable.btn_round_corners_ripple_pink);
        }else if (theme_colors.equalsIgnoreCase(ORANGE)||
                theme_colors.equalsIgnoreCase(ORANGE_ACCENT)) {
            stateListDrawable = (RippleDrawable) context.getResources().getDrawable(R.drawable.btn_round_corners_ripple_orange);
        }else if (theme_colors.equalsIgnoreCase(TEAL)||
                theme_colors.equalsIgnoreCase(TEAL_ACCENT)) {
            stateListDrawable = (RippleDrawable) context.getResources().getDrawable(R.drawable.btn_round_corners_ripple_teal);
        }else if (theme_colors.equalsIgnoreCase(BROWN)||
                theme_colors.equalsIgnoreCase(BROWN_ACCENT)) {
            stateListDrawable = (RippleDrawable) context.getResources().getDrawable(R.drawable.btn_round_corners_ripple_brown);
        }else if (theme_colors.equalsIgnoreCase(YELLOW)||
                theme_colors.equalsIgnoreCase(YELLOW_ACCENT)) {
            stateListDrawable = (RippleDrawable) context.getResources().getDrawable(R.drawable.btn_round_corners_ripple_yellow);
        }else if (theme_colors.equalsIgnoreCase(BLACK)||
                theme_colors.equalsIgnoreCase(BLACK_ACCENT)) {
            stateListDrawable = (RippleDrawable) context.getResources().getDrawable(R.drawable.btn_round_corners_ripple_black);
        }else {
            // Names that match no pair get the blue round-corner ripple. This is where
            // getRippleDrawable and getRippleButtonDrawable part ways: the latter uses the default
            // ripple here.
            stateListDrawable = (RippleDrawable) context.getResources().getDrawable(R.drawable.btn_round_corners_ripple_blue);
        }
        return stateListDrawable;
    }


    public static int setBackgroundCircle(Context context){
        int background;
        // This also reads the theme through PrefUtil rather than Utilities, with the same key and
        // DEFAULT argument as getPrimaryDarkColorId.
        String theme_colors = PrefUtil.getStringPrefsDefault("color_theme", DEFAULT, context);
        // The order of tests matters. DEFAULT_ACCENT is in this white group, unlike in the other
        // drawable methods, and it is tested before the brown group. For example, "default_accent"
        // gives the white circle, "default" the brown circle, and plain "red" the yellow else.
        if (theme_colors.equalsIgnoreCase(DEFAULT_ACCENT) || theme_colors.equalsIgnoreCase(BLUE_ACCENT) || theme_colors.equalsIgnoreCase(GREEN_ACCENT) || theme_colors.equalsIgnoreCase(PURPLE_ACCENT) || theme_colors.equalsIgnoreCase(PINK_ACCENT) || theme_colors.equalsIgnoreCase(RED_ACCENT) || theme_colors.equalsIgnoreCase(TEAL_ACCENT) || theme_colors.equalsIgnoreCase(YELLOW_ACCENT)){
            background = R.drawable.background_circle_white;
        }else if (theme_colors.equalsIgnoreCase(DEFAULT) || theme_colors.equalsIgnoreCase(BROWN_ACCENT) || theme_colors.equalsIgnoreCase(ORANGE_ACCENT)) {
            background = R.drawable.background_circle_brown;
        }else if (theme_colors.equalsIgnoreCase(BLACK_ACCENT)){
            background = R.drawable.background_circle_gray;
        }else {
            background = R.drawable.background_circle_yellow;
        }
        return background;
    }

    public static int setAccentColor(Context context){
        // The brown group gives very_light_brown, and the eight remaining accents, BLACK_ACCENT
        // among them, give very_light_gray. Plain primaries, DEFAULT_ACCENT and unknown names keep
        // colorPrimaryAccent. The result is a color resource id.
        int color = R.color.colorPrimaryAccent;
        String theme_colors = Utilities.getStringPrefsDefault("color_theme", DEFAULT, context);
        if (theme_colors.equalsIgnoreCase(DEFAULT) || theme_colors.equalsIgnoreCase(BROWN_ACCENT) || theme_colors.equalsIgnoreCase(ORANGE_ACCENT)){
            color = R.color.very_light_brown;
        }else if (theme_colors.equalsIgnoreCase(BLUE_ACCENT) ||
                theme_colors.equalsIgnoreCase(GREEN_ACCENT) ||
                theme_colors.equalsIgnoreCase(PURPLE_ACCENT) ||
                theme_colors.equalsIgnoreCase(PINK_ACCENT) ||
                theme_colors.equalsIgnoreCase(RED_ACCENT) ||
                theme_colors.equalsIgnoreCase(TEAL_ACCENT) ||
                theme_colors.equalsIgnoreCase(YELLOW_ACCENT) ||
                theme_colors.equalsIgnoreCase(BLACK_ACCENT) ){
            color = R.color.very_light_gray;
        }
        return color;
    }

    public static int getButtonTextColorId(Context context){
        // Only BLUE and BLUE_ACCENT replace the initial off_white_very_light with
        // colorPrimaryDark. Every other name, including unknown ones, keeps the off-white id.
        int color = R.color.off_white_very_light;
        String theme_colors = Utilities.getStringPrefsDefault("color_theme", DEFAULT, context);
        if (theme_colors.equalsIgnoreCase(BLUE)||
                theme_colors.equalsIgnoreCase(BLUE_ACCENT)) {
            color = R.color.colorPrimaryDark;
        }
        return color;
    }

    public static RippleDrawable getRippleButtonDrawable(Context context){
        // This matches getRippleDrawable except in two places. The BLUE pair and unmatched names
        // get btn_round_corners_ripple_default instead of the blue ripple, the same names for
        // which getButtonTextColorId differs. The RippleDrawable cast carries the same
        // ClassCastException precondition.
        RippleDrawable stateListDrawable = null;
        String theme_colors = Utilities.getStringPrefsDefault("color_theme", DEFAULT, context);
        if (theme_colors.equalsIgnoreCase(DEFAULT) || theme_colors.equalsIgnoreCase(DEFAULT_ACCENT)){
            stateListDrawable = (RippleDrawable) context.getResources().getDrawable(R.drawable.btn_round_corners_ripple_brown);
        }else if (theme_colors.equalsIgnoreCase(RED) ||
                theme_colors.equalsIgnoreCase(RED_ACCENT)) {
            stateListDrawable = (RippleDrawable) context.getResources().getDrawable(R.drawable.btn_round_corners_ripple_red);
        }else if (theme_colors.equalsIgnoreCase(GREEN) ||
                theme_colors.equalsIgnoreCase(GREEN_ACCENT)) {
            stateListDrawable = (RippleDrawable) context.getResources().getDrawable(R.drawable.btn_round_corners_ripple_green);
        }else if (theme_colors.equalsIgnoreCase(BLUE) ||
                theme_colors.equalsIgnoreCase(BLUE_ACCENT)) {
            // This branch and the closing else both choose btn_round_corners_ripple_default. For
            // example, "Blue" and an unknown string such as "grey" produce the same ripple.
            stateListDrawable = (RippleDrawable) context.getResources().getDrawable(R.drawable.btn_round_corners_ripple_default);
        }else if (theme_colors.equalsIgnoreCase(PURPLE) ||
                theme_colors.equalsIgnoreCase(PURPLE_ACCENT)) {
            stateListDrawable = (RippleDrawable) context.getResources().getDrawable(R.drawable.btn_round_corners_ripple_purple);
        }else if (theme_colors.equalsIgnoreCase(PINK)||
                theme_colors.equalsIgnoreCase(PINK_ACCENT)) {
            stateListDrawable = (RippleDrawable) context.getResources().getDrawable(R.drawable.btn_round_corners_ripple_pink);
        }else if (theme_colors.equalsIgnoreCase(ORANGE)||
                theme_colors.equalsIgnoreCase(ORANGE_ACCENT)) {
            stateListDrawable = (RippleDrawable) context.getResources().getDrawable(R.drawable.btn_round_corners_ripple_orange);
        }else if (theme_colors.equalsIgnoreCase(TEAL)||
                theme_colors.equalsIgnoreCase(TEAL_ACCENT)) {
            stateListDrawable = (RippleDrawable) context.getResources().getDrawable(R.drawable.btn_round_corners_ripple_teal);
        }else if (theme_colors.equalsIgnoreCase(BROWN)||
                theme_colors.equalsIgnoreCase(BROWN_ACCENT)) {
            stateListDrawable = (RippleDrawable) context.getResources().getDrawable(R.drawable.btn_round_corners_ripple_brown);
        }else if (theme_colors.equalsIgnoreCase(YELLOW)||
                theme_colors.equalsIgnoreCase(YELLOW_ACCENT)) {
            stateListDrawable = (RippleDrawable) context.getResources().getDrawable(R.drawable.btn_round_corners_ripple_yellow);
        }else if (theme_colors.equalsIgnoreCase(BLACK)||
                theme_colors.equalsIgnoreCase(BLACK_ACCENT)) {
            stateListDrawable = (RippleDrawable) context.getResources().getDrawable(R.drawable.btn_round_corners_ripple_black);
        }else {
            stateListDrawable = (RippleDrawable) context.getResources().getDrawable(R.drawable.btn_round_corners_ripple_default);
        }
        return stateListDrawable;
    }
}
