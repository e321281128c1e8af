/*
 * Scores how well a typed search word, and optionally a word pair, matches a symbol, returning the
 * int value of a SymbolSearchItem.Priority. getPriority first ranks the single word against the
 * symbol's code, description and group name, then its underlying symbol. When a word array is
 * given, it runs a second ranking over the code, description and group texts. Any hit there
 * replaces the single-word result. The private helpers do the text tests with case-sensitive
 * String startsWith, contains and equals, so the word must already be in the same form as the
 * search fields.
 */
package com.mirovel.android.core.modulesportal.symbolsearch;

import com.mirovel.android.core.configuration.model.Group;
import com.mirovel.android.core.configuration.model.SerialCode;
import com.mirovel.android.core.configuration.model.Symbol;

import static com.mirovel.android.core.utilities.string.StringUtilities.notEmpty;

public class DefaultPriorityComparator implements PriorityComparator {

  /**
   * Each chain stops at its first true test, so branch order is the ranking. For example, word
   * "ab" against code "abc" fails the exact test and stops at STARTS_WITH_CODE. If wordArr is
   * {"ab","xy"} and the description contains "xy", the second chain finds crossContain(code,
   * description) and the result becomes CONTAINS_CODE_AND_DESCRIPTION.
   */
  @Override public int getPriority(String word, String[] wordArr,
      Symbol symbol, Symbol underlyingSymbol, Group group,
      int minLength) {
    SymbolSearchItem.Priority priority = SymbolSearchItem.Priority.NONE;
    // A null or too short word gives NONE before wordArr is looked at. For example, with minLength
    // 2 the word "a" scores NONE even if wordArr would match.
    if (word == null || word.length() < minLength) return priority.getValue();

    String symbCode = symbol.getSearchCode();
    String symbDesc = symbol.getSearchDescription();
    String symbGroup = group.getSearchName();
    String symbDispCode = symbol.getSearchDisplayCode();
    String symbDispDesc = symbol.getSearchDisplayDescription();
    // An empty underlying symbol gives "" here, and the notEmpty(underCode) guards below then skip
    // every underlying-symbol test.
    String underCode = Symbol.isEmpty(underlyingSymbol) ? "" : underlyingSymbol.getSearchCode();
    String underDesc =
        Symbol.isEmpty(underlyingSymbol) ? "" : underlyingSymbol.getSearchDescription();

    // For this group the serial code's search name is appended to the group text. Group and
    // word-pair matches can then also hit on the serial code.
    if (Group.BIST.equals(group)) {
      SerialCode serialCode = SerialCode.getByValue(symbol.getSerialCode());
      symbGroup = symbGroup + serialCode.getSearchName();
    }

    if (exactCode(symbol, word)) {
      priority = SymbolSearchItem.Priority.EXACT_MATCH;
    } else if (startsWithCode(symbol, word)) {
      priority = SymbolSearchItem.Priority.STARTS_WITH_CODE;
    } else if (startsWithDesc(symbol, word)) {
      priority = SymbolSearchItem.Priority.STARTS_WITH_DESC;
    } else if (containsCode(symbol, word)) {
      priority = SymbolSearchItem.Priority.CONTAINS_CODE;
    } else if (containsDesc(symbol, word)) {
      priority = SymbolSearchItem.Priority.CONTAINS_DESCRIPTION;
    } else if (symbGroup.contains(word)) {
      priority = SymbolSearchItem.Priority.CONTAINS_GROUP;
    } else if (notEmpty(underCode) && startsWithCode(underlyingSymbol, word)) {
      priority = SymbolSearchItem.Priority.STARTS_WITH_UNDERLYING_SECURITY_CODE;
    } else if (notEmpty(underCode) && startsWithDesc(underlyingSymbol, word)) {
      priority = SymbolSearchItem.Priority.STARTS_WITH_UNDERLYING_SECURITY_DESCRIPTION;
    } else if (notEmpty(underCode) && containsCode(underlyingSymbol, word)) {
      priority = SymbolSearchItem.Priority.CONTAINS_UNDERLYING_SECURITY_CODE;
    } else if (notEmpty(underCode) && containsDesc(underlyingSymbol, word)) {
      priority = SymbolSearchItem.Priority.CONTAINS_UNDERLYING_SECURITY_DESCRIPTION;
    } else if (symbGroup.contains(word)) {
      priority = SymbolSearchItem.Priority.CONTAINS_GROUP;
    }

    // crossContain, bothContain and singleContains read words[0] and words[1], so a non-null
    // wordArr needs at least two entries.
    if (wordArr != null) {
      if (crossContain(symbCode, symbGroup, wordArr)) {
        priority = SymbolSearchItem.Priority.CONTAINS_CODE_AND_GROUP;
      } else if (crossContain(symbDispCode, symbGroup, wordArr)) {
        priority = SymbolSearchItem.Priority.CONTAINS_CODE_AND_GROUP;
      } else if (crossContain(symbCode, symbDesc, wordArr)) {
        priority = SymbolSearchItem.Priority.CONTAINS_CODE_AND_DESCRIPTION;
      } else if (crossContain(symbDispCode, symbDispDesc, wordArr)) {
        priority = SymbolSearchItem.Priority.CONTAINS_CODE_AND_DESCRIPTION;
      } else if (bothContain(symbDesc, wordArr)) {
        priority = SymbolSearchItem.Priority.CONTAINS_DESCRIPTION_BOTH;
      } else if (bothContain(symbDispDesc, wordArr)) {
        priority = SymbolSearchItem.Priority.CONTAINS_DESCRIPTION_BOTH;
      } else if (crossContain(symbDesc, symbGroup, wordArr)) {
        priority = SymbolSearchItem.Priority.CONTAINS_DESCRIPTION_AND_GROUP;
      } else if (crossContain(symbDispDesc, symbGroup, wordArr)) {
        priority = SymbolSearchItem.Priority.CONTAINS_DESCRIPTION_AND_GROUP;
      } else if (notEmpty(underCode) && crossContain(underCode, symbGroup, wordArr)) {
        priority = SymbolSearchItem.Priority.CONTAINS_GROUP_AND_UNDERLYING_SECURITY_CODE;
      } else if (notEmpty(underDesc) && crossContain(underDesc, symbGroup, wordArr)) {
        priority = SymbolSearchItem.Priority.CONTAINS_GROUP_AND_UNDERLYING_SECURITY_DESC;
      } else if (singleContains(symbCode, wordArr)) {
        priority = SymbolSearchItem.Priority.CONTAINS_CODE_SINGLE;
      } else if (singleContains(symbDispCode, wordArr)) {
        priority = SymbolSearchItem.Priority.CONTAINS_CODE_SINGLE;
      } else if (bothContain(symbGroup, wordArr)) {
        priority = SymbolSearchItem.Priority.CONTAINS_GROUP_BOTH;
      } else if (singleContains(symbDesc, wordArr)) {
        priority = SymbolSearchItem.Priority.CONTAINS_DESCRIPTION_SINGLE;
      } else if (singleContains(symbDispDesc, wordArr)) {
        priority = SymbolSearchItem.Priority.CONTAINS_DESCRIPTION_SINGLE;
      } else if (singleContains(symbGroup, wordArr)) {
        priority = SymbolSearchItem.Priority.CONTAINS_GROUP_SINGLE;
      }
    }

    return priority.getValue();
  }

  /**
   * True when one word is in text1 and the other is in text2, in either order. For example
   * {"ab","cd"} with "xcd" and "aby" gives true.
   */
  private boolean crossContain(String text1, String text2, String[] words) {
    boolean result = false;
    // Both orders are tested, so {"ab","cd"} matches when either text holds either word, as long
    // as the other text holds the other word.
    if (text1.contains(words[0]) && text2.contains(words[1])) result = true;
    if (text1.contains(words[1]) && text2.contains(words[0])) result = true;
    return result;
  }

  /**
   * Both words must appear in the one text, in any position and possibly overlapping.
   */
  private boolean bothContain(String text, String[] words) {
    return text.contains(words[0]) && text.contains(words[1]);
  }

  /**
   * Either word alone in the text is enough.
   */
  private boolean singleContains(String text, String[] words) {
    return text.contains(words[0]) || text.contains(words[1]);
  }

  /**
   * An empty code field is skipped rather than compared, so only a non-empty search code or
   * display code can equal the word.
   */
  private boolean exactCode(Symbol symbol, String word) {
    return (notEmpty(symbol.getSearchCode()) &&
        symbol.getSearchCode().equals(word)) || (notEmpty(symbol.getSearchDisplayCode()) &&
        symbol.getSearchDisplayCode().equals(word));
  }

  private boolean startsWithCode(Symbol symbol, String word) {
    return (notEmpty(symbol.getSearchCode()) &&
        symbol.getSearchCode().startsWith(word)) || (notEmpty(symbol.getSearchDisplayCode()) &&
        symbol.getSearchDisplayCode().startsWith(word));
  }

  private boolean containsCode(Symbol symbol, String word) {
    return (notEmpty(symbol.getSearchCode()) &&
        symbol.getSearchCode().contains(word)) || (notEmpty(symbol.getSearchDisplayCode()) &&
        symbol.getSearchDisplayCode().contains(word));
  }

  /**
   * The main description is tested with no empty check, unlike the codes, so a description must be
   * non-null. The display description is tested only when non-empty.
   */
  private boolean startsWithDesc(Symbol symbol, String word) {
    return symbol.getSearchDescription().startsWith(word) || (notEmpty(
        symbol.getSearchDisplayDescription()) && symbol.getSearchDisplayDescription()
        .startsWith(word));
  }

  private boolean containsDesc(Symbol symbol, String word) {
    return symbol.getSearchDescription().contains(word) || (notEmpty(
        symbol.getSearchDisplayDescription()) && symbol.getSearchDisplayDescription()
        .contains(word));
  }
}
