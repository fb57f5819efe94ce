/*
 * Maps a language code to a display name in Portuguese for labels. The codes it accepts mix
 * two-letter and three-letter forms and a few hyphenated tags. Several spellings share one name,
 * and anything unmatched becomes Original. Matching is exact and case-sensitive, and a null code
 * throws NullPointerException because Java switches on a String call hashCode.
 */
package br.com.fennobex.looke.helpers;

public class LanguageHelper {


    /**
     * Returns the display name of a language code.
     *
     * @param language language code
     * @return language name, or "Original" for unknown codes
     */
    public static String getLanguageName(String language) {
        // The initial empty value is never returned, since every path including default assigns a
        // name.
        String languageString = "";

        // String switch compares with equals, so "EN" or " en" fall through to the default
        // Original label.
        switch (language) {
            case "eng":
            case "en":
                languageString = "Inglês";
                break;
            case "fra":
            case "fre":
            case "fr":
                languageString = "Francês";
                break;

            case "rus":
            case "ru":
                languageString = "Russo";
                break;
            case "esp":
            case "spa":
            case "es":
                languageString = "Espanhol";
                break;
            case "zho":
            case "chi":
            case "chn":
            case "cn":
                languageString = "Chinês";
                break;

            case "por":
            case "pt":
                languageString = "Português";
                break;
            // "prt" has its own label, separate from the generic Portuguese name shared by "por"
            // and "pt".
            case "prt":
                languageString = "Português de Portugal";
                break;
            case "ara":
            case "sau":
            case "sa":
                languageString = "Árabe";
                break;
            case "nld":
            case "dut":
            case "nl":
                languageString = "Holandês";
                break;
            case "are":
            case "egy":
            case "eg":
                languageString = "Egípcio";
                break;
            case "bg":
            case "bul":
            case "bgr":
                languageString = "Búlgaro";
                break;
            case "cze":
            case "cz":
                languageString = "Theco";
                break;
            case "rom":
            case "rou":
            case "ro":
                languageString = "Romeno";
                break;
            case "hin":
            case "hi":
                languageString = "Hindu";
                break;
            // Both plain codes and hyphenated forms such as "sr-sr" and "sr-sh" map to the same
            // name; other tags like "sr-latn" still fall to default.
            case "rs":
            case "srb":
            case "sr":
            case "sr-sr":
            case "sh":
            case "sh-sh":
            case "sr-sh":
            case "srp":
                languageString = "Sérvio";
                break;
            case "hrv":
            case "hr":
                languageString = "Croácio";
                break;
            case "swe":
            case "se":
                languageString = "Sueco";
                break;
            case "ita":
            case "it":
                languageString = "Italiano";
                break;
            case "deu":
            case "ger":
            case "de":
                languageString = "Alemão";
                break;
            case "jpn":
            case "jp":
                languageString = "Japonês";
                break;
            // This label is also returned for "prk" and "kp" below, so two separate code groups
            // display identically.
            case "kor":
            case "kr":
                languageString = "Koreano";
                break;

            case "svn":
            case "sl":
                languageString = "Sloveno";
                break;

            case "pol":
            case "pl":
                languageString = "Polonês";
                break;

            case "tha":
            case "th":
                languageString = "Tailandês";
                break;

            // "jpr" shares this label with "fas".
            case "fas":
            case "jpr":
                languageString = "Persa";
                break;

            case "idn":
            case "id":
                languageString = "Indonésio";
                break;

            // Only these two forms match; plain "he" or "iw" fall to default.
            case "he-il":
            case "heb":

                languageString = "Hebreu";
                break;

            case "fin":
            case "fi":
                languageString = "Finlandês";
                break;

            // "nb-no" is the only hyphenated form accepted here; "nb" alone falls to default.
            case "nor":
            case "no":
            case "nb-no":

                languageString = "Norueguês";
                break;

            case "prk":
            case "kp":

                languageString = "Koreano";
                break;

            // Also reached for empty strings and uppercase codes.
            default:
                languageString = "Original";
        }

        return languageString;
    }

}
