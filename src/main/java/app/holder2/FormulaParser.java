/*
 * Parses a math formula string into an Expression tree by recursive descent: parseExpression
 * handles + and -, parseTerm handles * and /, and parseFactor handles unary signs, parentheses,
 * numbers, names, function calls and a right-grouping ^. All of them share the cursor position,
 * the depth counter and nodeCount, and none of these is reset, so one instance serves one parse.
 * evaluate runs that parse and then checks that the whole input was consumed. A second constructor
 * instead fills the same fields with HTTP response data, and mode tells the two uses apart for
 * toString.
 */
package app.holder2;

import app.dispatch.InsBinding;

import app.capture.MultiCallback;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.geom.BinaryExpression;
import app.geom.UnaryExpression;
import app.geom.ConvertSetting;
import app.geom.ConstantExpression;
import app.geom.Expression;

public final class FormulaParser implements HttpResponse {

    /**
     * 1 when built from a formula and 0 when built from response data; toString picks its output
     * from this value.
     */
    public final int mode;
    /**
     * Single-letter variable names the formula may use, checked in parseFactor; the response
     * constructor stores the error message here, and toString prints it.
     */
    public String allowedVariables;
    /**
     * Lower-cased, normalized formula text, or the response body in response mode.
     */
    public final String formula;
    /**
     * Index of the next unread character, advanced by every scanning method and reported one-based
     * by createError; it holds the response size in response mode.
     */
    public int position;
    /**
     * Current recursion depth of parseExpression and parseFactor, capped at 48; it holds the
     * request size in response mode.
     */
    public int depth;
    /**
     * Number of tree nodes built so far, capped at 256 by countNode; it holds the result code in
     * response mode.
     */
    public int nodeCount;

    /**
     * Null input and input over 512 characters both fail with the same length message.
     * Lower-casing with the root locale lets "SIN(X)" match the lower-case cases below, and a few
     * Unicode symbol characters are mapped onto '-', '*', '/' and "pi".
     */
    public FormulaParser(String formula) {
        this.allowedVariables = "xyztuva";
        if (formula == null || formula.length() > 512) {
            throw new IllegalArgumentException("Formula must contain at most 512 characters");
        } else {
            this.formula = formula.toLowerCase(Locale.ROOT)
                    .replace('\u2212', '-')
                    .replace('\u00d7', '*')
                    .replace('\u00f7', '/')
                    .replace("\u03c0", "pi");
            this.mode = 1;
        }
    }

    /**
     * Parses the whole formula using only the given variable letters. Text left over after a
     * complete expression fails with "Unexpected character": "2x" stops after 2 because there is
     * no implicit multiplication. Every parse error is an IllegalArgumentException.
     */
    public static Expression evaluate(String formula, String allowedVariables) {
        FormulaParser parser = new FormulaParser(formula);
        // Replaces the constructor's default list, so only these letters pass the variable check
        // in parseFactor.
        parser.allowedVariables = allowedVariables;
        Expression expression = parser.parseExpression();
        parser.skipWhitespace();
        if (parser.position != parser.formula.length()) {
            throw parser.createError("Unexpected character");
        } else {
            return expression;
        }
    }

    /**
     * Counts one node and aborts once more than 256 exist; for "x+1", the variable, the constant
     * and the sum make a count of 3.
     */
    public void countNode(Expression expression) {
        ++nodeCount;
        if (nodeCount > 256) {
            throw createError("Formula is too complex");
        }
    }

    /**
     * Only builds the exception and does not throw it; callers throw the result. The message ends
     * with the one-based cursor position, so an error at index 0 reads "(position 1)".
     */
    public IllegalArgumentException createError(String message) {
        return new IllegalArgumentException(new StringBuilder(message).append(" (position ").append(position + 1).append(")").toString());
    }

    /**
     * Parses factors joined by * and /, folding them left to right, so "8/4/2" becomes (8/4)/2;
     * '*' builds code 2 and '/' builds code 3.
     */
    public Expression parseTerm() {
        Expression expression = parseFactor();
        while (true) {
            if (consume('*')) {
                expression = new BinaryExpression(2, expression, parseFactor());
            } else {
                if (!consume('/')) {
                    break;
                }
                expression = new BinaryExpression(3, expression, parseFactor());
            }
            // Each new operator node counts toward the 256-node limit.
            countNode(expression);
        }
        return expression;
    }

    /**
     * Parses terms joined by + and -, folding left to right, so "5-2-1" is (5-2)-1; parentheses
     * and function arguments re-enter at this lowest precedence level.
     */
    public Expression parseExpression() {
        ++depth;
        // Depth rises here and in parseFactor, so each parenthesis level costs two. With 23 nested
        // pairs around a number, the innermost factor reaches depth 48 and passes; with 24 pairs,
        // parseExpression reaches 49 and fails.
        if (depth > 48) {
            throw createError("Formula nesting is too deep");
        }

        Expression expression = parseTerm();
        while (true) {
            if (consume('+')) {
                expression = new BinaryExpression(0, expression, parseTerm());
            } else {
                if (!consume('-')) {
                    break;
                }
                expression = new BinaryExpression(1, expression, parseTerm());
            }
            countNode(expression);
        }
        // Depth is lowered only on a normal return, so after an exception it stays raised.
        --depth;
        return expression;
    }

    public void skipWhitespace() {
        while (position < formula.length() && Character.isWhitespace(formula.charAt(position))) {
            ++position;
        }

    }

    /**
     * Skips whitespace, then takes c only if it comes next. On a mismatch the cursor stays after
     * the skipped whitespace and false is returned, so callers can try their alternatives in
     * order.
     */
    public boolean consume(char c) {
        skipWhitespace();
        if (position < formula.length() && formula.charAt(position) == c) {
            ++position;
            return true;
        } else {
            return false;
        }
    }

    /**
     * Parses one operand (a signed factor, a parenthesized expression, a number, a variable or
     * constant name, or a function call), then an optional ^ exponent.
     */
    public Expression parseFactor() {
        ++depth;
        if (depth > 48) {
            throw createError("Formula nesting is too deep");
        }
        Expression expression;
        // A leading + is dropped without creating a node.
        if (consume('+')) {
            expression = parseFactor();
        } else if (consume('-')) {
            expression = new UnaryExpression(parseFactor(), 15);
            countNode(expression);
        } else {
            // Parentheses restart at the lowest precedence level, and the closing bracket must
            // come right after the inner expression.
            if (consume('(')) {
                expression = parseExpression();
                if (!consume(')')) {
                    throw createError("Expected )");
                }
            } else {
                Expression functionExpression;
                skipWhitespace();
                int start = position;
                // A number starts with a digit or a dot, and the scan accepts any mix of both;
                // "1.2.3" is collected whole and then rejected by parseDouble as an invalid
                // number.
                if (position < formula.length() && (Character.isDigit(formula.charAt(position)) || formula.charAt(position) == '.')) {
                    while (position < formula.length() && (Character.isDigit(formula.charAt(position)) || formula.charAt(position) == '.')) {
                        ++position;
                    }
                    // Optional exponent: 'e', an optional sign, then digits, so "1e5" reads as
                    // 100000 and "1E5" works after lower-casing. "1e" with no digits reaches
                    // parseDouble and fails.
                    if (position < formula.length() && formula.charAt(position) == 'e') {
                        ++position;
                        if (position < formula.length() && (formula.charAt(position) == '+' || formula.charAt(position) == '-')) {
                            ++position;
                        }
                        while (position < formula.length() && Character.isDigit(formula.charAt(position))) {
                            ++position;
                        }
                    }
                    try {
                        double value = Double.parseDouble(formula.substring(start, position));
                        // Overflowing literals such as "1e400", which parse to infinity, are
                        // rejected instead of stored.
                        if (!Double.isNaN(value) && !Double.isInfinite(value)) {
                            functionExpression = new ConstantExpression(value);
                            countNode(functionExpression);
                        } else {
                            throw createError("Number is too large");
                        }
                    } catch (NumberFormatException e) {
                        throw createError("Invalid number");
                    }
                } else {
                    // Otherwise the name is the run of letters at the cursor. It is empty when the
                    // next character is neither a letter nor a digit, for example ")" or the end
                    // of input.
                    while (position < formula.length() && Character.isLetter(formula.charAt(position))) {
                        ++position;
                    }
                    String name = formula.substring(start, position);
                    // Single letters from the variable set must also appear in allowedVariables;
                    // "e" is outside that set, so it is always accepted.
                    if (name.length() == 1 && "xyztuva".contains(name) && !allowedVariables.contains(name)) {
                        throw createError("Variable not available in this mode: ".concat(name));
                    }
                    switch (name) {
                        case "x":
                            functionExpression = new MultiCallback(0x1C);
                            countNode(functionExpression);
                            expression = functionExpression;
                            break;
                        case "y":
                            functionExpression = new MultiCallback(0x1D);
                            countNode(functionExpression);
                            expression = functionExpression;
                            break;
                        // z and t build the same ConvertSetting(0) node.
                        case "z":
                        case "t":
                            functionExpression = new ConvertSetting(0);
                            countNode(functionExpression);
                            expression = functionExpression;
                            break;
                        case "u":
                            functionExpression = new ConvertSetting(1);
                            countNode(functionExpression);
                            expression = functionExpression;
                            break;
                        case "v":
                            functionExpression = new ConvertSetting(2);
                            countNode(functionExpression);
                            expression = functionExpression;
                            break;
                        case "a":
                            functionExpression = new ConvertSetting(3);
                            countNode(functionExpression);
                            expression = functionExpression;
                            break;
                        // A lone "e" only reaches this case when it does not follow digits; after
                        // digits it is read as an exponent marker, so "2e" fails as an invalid
                        // number.
                        case "e":
                            functionExpression = new ConvertSetting(5);
                            countNode(functionExpression);
                            expression = functionExpression;
                            break;
                        case "pi":
                            functionExpression = new ConvertSetting(4);
                            countNode(functionExpression);
                            expression = functionExpression;
                            break;
                        default:
                            // This check matches substrings of the list, so a fragment such as
                            // "co" passes here and is rejected by the inner switch with "Unknown
                            // function". An empty name also passes contains, so isEmpty catches
                            // it.
                            if (!"sin cos tan asin acos atan sinh cosh tanh sqrt cbrt abs exp ln log floor ceil sign".contains(name) || name.isEmpty()) {
                                throw createError("Unknown name: ".concat(name));
                            }
                            // Function names need parentheses, so "sin x" fails here.
                            if (!consume('(')) {
                                throw createError("Expected ( after function");
                            }
                            // The argument is a full expression, so "sin(x+1)" wraps the whole
                            // sum.
                            Expression arg = parseExpression();
                            if (!consume(')')) {
                                throw createError("Expected )");
                            }
                            if (name.length() == 1 && "xyztuva".contains(name) && !allowedVariables.contains(name)) {
                                throw createError("Variable not available in this mode: ".concat(name));
                            }
                            // Each function name maps to a UnaryExpression with its own code, and
                            // the function node is counted after its argument's nodes.
                            switch (name) {
                                case "sin":
                                    functionExpression = new UnaryExpression(arg, 16);
                                    countNode(functionExpression);
                                    break;
                                case "cos":
                                    functionExpression = new UnaryExpression(arg, 17);
                                    countNode(functionExpression);
                                    break;
                                case "tan":
                                    functionExpression = new UnaryExpression(arg, 18);
                                    countNode(functionExpression);
                                    break;
                                case "asin":
                                    functionExpression = new UnaryExpression(arg, 0);
                                    countNode(functionExpression);
                                    break;
                                case "acos":
                                    functionExpression = new UnaryExpression(arg, 1);
                                    countNode(functionExpression);
                                    break;
                                case "atan":
                                    functionExpression = new UnaryExpression(arg, 2);
                                    countNode(functionExpression);
                                    break;
                                case "sinh":
                                    functionExpression = new UnaryExpression(arg, 3);
                                    countNode(functionExpression);
                                    break;
                                case "cosh":
                                    functionExpression = new UnaryExpression(arg, 4);
                                    countNode(functionExpression);
                                    break;
                                case "tanh":
                                    functionExpression = new UnaryExpression(arg, 5);
                                    countNode(functionExpression);
                                    break;
                                case "sqrt":
                                    functionExpression = new UnaryExpression(arg, 7);
                                    countNode(functionExpression);
                                    break;
                                case "cbrt":
                                    functionExpression = new UnaryExpression(arg, 6);
                                    countNode(functionExpression);
                                    break;
                                case "abs":
                                    functionExpression = new UnaryExpression(arg, 8);
                                    countNode(functionExpression);
                                    break;
                                case "exp":
                                    functionExpression = new UnaryExpression(arg, 9);
                                    countNode(functionExpression);
                                    break;
                                case "ln":
                                    functionExpression = new UnaryExpression(arg, 10);
                                    countNode(functionExpression);
                                    break;
                                case "log":
                                    functionExpression = new UnaryExpression(arg, 11);
                                    countNode(functionExpression);
                                    break;
                                case "floor":
                                    functionExpression = new UnaryExpression(arg, 12);
                                    countNode(functionExpression);
                                    break;
                                case "ceil":
                                    functionExpression = new UnaryExpression(arg, 13);
                                    countNode(functionExpression);
                                    break;
                                case "sign":
                                    functionExpression = new UnaryExpression(arg, 14);
                                    countNode(functionExpression);
                                    break;
                                default:
                                    throw createError("Unknown function: ".concat(name));
                            }
                    }
                }
                // Every non-throwing branch above leaves its node in functionExpression, which
                // becomes this factor.
                expression = functionExpression;
            }
        }
        // The exponent is parsed by parseFactor, so ^ groups right to left: "2^3^2" is 2^(3^2),
        // and a signed exponent such as "2^-1" is accepted.
        if (consume('^')) {
            Expression exponent = parseFactor();
            expression = new BinaryExpression(4, expression, exponent);
            countNode(expression);
        }
        --depth;
        return expression;
    }

    /**
     * Builds a response holder with mode 0. The content goes into formula, the three numbers into
     * position, depth and nodeCount, and the error message into allowedVariables.
     */
    public FormulaParser(HttpURLConnection conn, String content, int responseSize, int requestSize, int resultCode, String errorMsg) {
        this.mode = 0;
        this.formula = content;
        this.position = responseSize;
        this.depth = requestSize;
        this.nodeCount = resultCode;
        this.allowedVariables = errorMsg;
        java.util.HashMap<String, List<String>> headerMap = new HashMap<>();
        Map<String, List<String>> headerFields = conn.getHeaderFields();
        if (headerFields != null) {
            headerMap.putAll(headerFields);
        }

    }

    /**
     * These HttpResponse getters return the fields the response constructor filled; on a
     * formula-mode instance they expose parser state instead.
     */
    @Override
    public int getResponseSize() {
        return position;
    }

    @Override
    public String getBody() {
        return formula;
    }

    @Override
    public int getRequestSize() {
        return depth;
    }

    @Override
    public int getResultCode() {
        return nodeCount;
    }

    @Override
    public String toString() {
        // Mode 0 prints the stored fields under their response names; formula mode, and any other
        // value, falls back to the inherited toString.
        switch (mode) {
            case 0:
                return FormulaParser.class.getSimpleName() + '@' + hashCode() +
                        "\ncontent = [" + formula + ']' +
                        "\nresponseSize = " + position +
                        "\nrequestSize = " + depth +
                        "\nresultCode = " + nodeCount +
                        "\nerrorMsg = " + allowedVariables;
            case 1:
            default:
                return super.toString();
        }
    }
}
