package util.text;

import dispatch.BookkeepingRouter;

import android.text.SpannableStringBuilder;

/**
 * Wraps text in Unicode direction marks and embeddings so that it keeps its
 * direction inside a left-to-right or right-to-left context.
 */
public final class BidiFormatter {

    /**
     * The Unicode formatting character, Left To Right Mark, LRM, in String form
     */
    public static final String LRM_STRING = Character.toString('\u200e');

    /**
     * The Unicode formatting character, Right To Left Mark, RLM, in String form
     */
    public static final String RLM_STRING = Character.toString('\u200f');

    /**
     * True when the surrounding text runs right to left. It selects RLM over LRM and decides which
     * embedding is needed.
     */
    public final boolean isRtlContext;

    public static final BidiFormatter DEFAULT_LTR_INSTANCE;

    public static final BidiFormatter DEFAULT_RTL_INSTANCE;

    static {
        BookkeepingRouter heuristic = TextDirectionHeuristics2.FIRST_STRONG_LTR;
        DEFAULT_LTR_INSTANCE = new BidiFormatter(false);
        DEFAULT_RTL_INSTANCE = new BidiFormatter(true);
    }


    public BidiFormatter(boolean isRtlContext) {
        BookkeepingRouter heuristic = TextDirectionHeuristics2.LTR;
        this.isRtlContext = isRtlContext;
    }

    /**
     * Returns the direction of the first strong character outside of any
     * embedding: -1 for left-to-right, 1 for right-to-left, 0 if none is found.
     * Inside an embedding the direction of the embedding decides.
     */
    public static int getEntryDirection(CharSequence str) {
        DirectionalityScanner scanner = new DirectionalityScanner(str);
        scanner.charIndex = 0;
        int firstNonEmptyEmbeddingLevel = 0;
        int embeddingLevelDir = 0;
        int embeddingLevel = 0;
        while (true) {
            int index = scanner.charIndex;
            // Stops at the end, or at the first content character found inside an embedding.
            if (index >= scanner.length || firstNonEmptyEmbeddingLevel != 0) {
                break;
            }
            CharSequence text = scanner.text;
            byte directionality;
            // A surrogate pair is read as one code point and advances past both chars.
            if (Character.isHighSurrogate(scanner.lastChar = text.charAt(index))) {
                int codePoint = Character.codePointAt(text, scanner.charIndex);
                int current = scanner.charIndex;
                scanner.charIndex = Character.charCount(codePoint) + current;
                directionality = Character.getDirectionality(codePoint);
            } else {
                scanner.charIndex++;
                char c = scanner.lastChar;
                if (c < '\u0700') {
                    directionality = DirectionalityScanner.DIRECTIONALITY_TABLE[c];
                } else {
                    directionality = Character.getDirectionality(c);
                }
            }
            if (directionality != 0) { // not L
                if (directionality != 1 && directionality != 2) { // not R or AL
                    // Boundary neutrals are skipped and never count as content.
                    if (directionality == 9) { // BN
                        continue;
                    }
                    switch (directionality) {
                        // Each push raises the level and remembers its direction. A PDF pops and
                        // forgets it.
                        case 14: // LRE
                        case 15: // LRO
                            embeddingLevel++;
                            embeddingLevelDir = -1;
                            continue;
                        case 16: // RLE
                        case 17: // RLO
                            embeddingLevel++;
                            embeddingLevelDir = 1;
                            continue;
                        case 18: // PDF
                            embeddingLevel--;
                            embeddingLevelDir = 0;
                            continue;
                        default:
                            break;
                    }
                } else if (embeddingLevel == 0) {
                    return 1;
                }
            } else if (embeddingLevel == 0) {
                return -1;
            }
            // Weak or neutral characters at level 0 leave this at 0 and scanning goes on. Anything
            // reaching here inside an embedding ends the loop.
            firstNonEmptyEmbeddingLevel = embeddingLevel;
        }
        if (firstNonEmptyEmbeddingLevel != 0) {
            // The last open embedding decides; for example, RLE then 'a' gives 1.
            if (embeddingLevelDir != 0) {
                return embeddingLevelDir;
            }
            // Walk back to the embedding that holds the first strong character.
            while (scanner.charIndex > 0) {
                // Read backwards, a PDF opens a level. A push at the recorded level gives its
                // direction, and any other push closes a level.
                switch (scanner.previousDirectionality()) {
                    case 14:
                    case 15:
                        if (firstNonEmptyEmbeddingLevel == embeddingLevel) {
                            return -1;
                        }
                        break;
                    case 16:
                    case 17:
                        if (firstNonEmptyEmbeddingLevel == embeddingLevel) {
                            return 1;
                        }
                        break;
                    case 18:
                        embeddingLevel++;
                        continue;
                    default:
                        continue;
                }
                embeddingLevel--;
            }
        }
        // Empty text, or text with no strong character outside embeddings, gives 0; for example,
        // "123".
        return 0;
    }

    /**
     * Returns the direction of the last strong character outside of any
     * embedding: -1 for left-to-right, 1 for right-to-left, 0 if none is found.
     * Inside an embedding the direction of the embedding decides.
     */
    public static int getExitDirection(CharSequence str) {
        DirectionalityScanner scanner = new DirectionalityScanner(str);
        scanner.charIndex = scanner.length;
        int embeddingLevel = 0;
        outer:
        while (true) {
            // Level of the last content character. While it is 0, it is re-read at each such
            // character.
            int lastNonEmptyEmbeddingLevel = embeddingLevel;
            while (scanner.charIndex > 0) {
                byte directionality = scanner.previousDirectionality();
                if (directionality != 0) { // not L
                    if (directionality != 1 && directionality != 2) { // not R or AL
                        if (directionality != 9) { // not BN
                            switch (directionality) {
                                case 14: // LRE
                                case 15: // LRO
                                    // A push at the content's level decides. Other pushes close a
                                    // level below it.
                                    if (lastNonEmptyEmbeddingLevel == embeddingLevel) {
                                        return -1;
                                    }
                                    break;
                                case 16: // RLE
                                case 17: // RLO
                                    if (lastNonEmptyEmbeddingLevel == embeddingLevel) {
                                        return 1;
                                    }
                                    break;
                                case 18: // PDF
                                    // Read backwards, a PDF opens an embedding, so the level
                                    // rises.
                                    embeddingLevel++;
                                    continue;
                                default:
                                    if (lastNonEmptyEmbeddingLevel == 0) {
                                        continue outer;
                                    }
                                    continue;
                            }
                            embeddingLevel--;
                        }
                        continue;
                    }
                    // Strong right-to-left text at level 0 returns 1. Inside an embedding, it only
                    // records the level.
                    if (embeddingLevel != 0) {
                        if (lastNonEmptyEmbeddingLevel == 0) {
                            continue outer;
                        }
                        continue;
                    }
                    return 1;
                }
                if (embeddingLevel == 0) {
                    return -1;
                }
                if (lastNonEmptyEmbeddingLevel == 0) {
                    continue outer;
                }
            }
            return 0;
        }
    }

    /**
     * Returns null for null input, otherwise a new builder holding the marked text.
     */
    public SpannableStringBuilder unicodeWrap(CharSequence str) {
        BookkeepingRouter heuristic = TextDirectionHeuristics2.FIRST_STRONG_LTR;
        if (str == null)
            return null;
        // The overall direction of str, as judged by FIRST_STRONG_LTR, picks the embedding below.
        boolean isRtl = heuristic.isRtl(str, str.length());
        SpannableStringBuilder result = new SpannableStringBuilder();

        boolean isRtlText = (isRtl ? TextDirectionHeuristics2.RTL : TextDirectionHeuristics2.LTR).isRtl(str, str.length());

        // A mark is put before the text only if its start would otherwise disturb the context
        String lrm = LRM_STRING;
        String rlm = RLM_STRING;
        String prefixWithMarkIfNeeded = "";
        // A leading mark is added when the text or its entry direction opposes the context. For
        // example, right-to-left text in a left-to-right context gets LRM first.
        if (
                (!this.isRtlContext && (isRtlText || getEntryDirection(str) == 1)) ||
                        (this.isRtlContext && (!isRtlText || getEntryDirection(str) == -1))
        ) {
            prefixWithMarkIfNeeded = this.isRtlContext ? rlm : lrm;
        }
        result.append(prefixWithMarkIfNeeded);
        // If the string's overall direction is other than the context's, embed and pop directions are
        // needed
        CharSequence resultStr = str;
        // U+202B is RLE, U+202A is LRE and U+202C is PDF. For example, "abc" in a right-to-left
        // context becomes RLM, LRE, abc, PDF, RLM.
        if (isRtl != this.isRtlContext) {
            if (isRtl) {
                result.append('\u202b');
                result.append(resultStr);
                result.append('\u202c');
            }
            else {
                result.append('\u202a');
                result.append(resultStr);
                result.append('\u202c');
            }
        }
        else {
            result.append(resultStr);
        }

        // A mark is put after the text only if its end would otherwise disturb the context
        isRtlText = (isRtl ? TextDirectionHeuristics2.RTL : TextDirectionHeuristics2.LTR).isRtl(str, str.length());

        String suffixWithMarkIfNeeded = "";
        // This is the same test as the prefix but on the exit direction, so the text's end cannot
        // bleed into what follows.
        if (
                (!this.isRtlContext && (isRtlText || getExitDirection(str) == 1)) ||
                        (this.isRtlContext && (!isRtlText || getExitDirection(str) == -1))
        ) {
            suffixWithMarkIfNeeded = this.isRtlContext ? rlm : lrm;
        }
        result.append(suffixWithMarkIfNeeded);
        return result;
    }

}
