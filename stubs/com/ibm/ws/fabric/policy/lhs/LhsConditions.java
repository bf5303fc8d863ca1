/* Stand-in for the outside class LhsConditions. */
package com.ibm.ws.fabric.policy.lhs;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LhsConditions {

    public static final String WSF_40_GRAMMAR = "WSF 4.0";

    private static final Pattern TOKEN = Pattern.compile("\\s*(\"[^\"]*\"|[()]|[^\\s()\"]+)");
    private static final Set<String> OPERATORS = Set.of("=", "!=", "<", "<=", ">", ">=");

    private final List<String> _tokens = new ArrayList<String>();
    private int _next;

    private LhsConditions(final String statement) {
        final Matcher m = TOKEN.matcher(statement);
        int end = 0;
        while (m.find() && m.start() == end) {
            _tokens.add(m.group(1));
            end = m.end();
        }
        if (!statement.substring(end).isBlank()) {
            throw new MalformedExpression(statement.substring(end));
        }
    }

    /** Parses every condition of the statement and returns the first. */
    public static LhsCondition parseFirst(final String grammar, final String statement) {
        final LhsConditions parser = new LhsConditions(statement);
        final LhsCondition first = parser.condition();
        while (parser._next < parser._tokens.size()) {
            parser.condition();
        }
        return first;
    }

    private LhsCondition condition() {
        if (!"(".equals(peek())) {
            return new DimensionCondition(name(), List.of());
        }
        _next++;
        final String head = name();
        final boolean group = head.matches("and|or|not");
        final List items = new ArrayList();
        do {
            items.add(group ? condition() : new DirectRestriction(name(), operator(), value()));
        } while (!")".equals(peek()));
        _next++;
        switch (head) {
            case "and":
                return new AndCondition(items);
            case "or":
                return new OrCondition(items);
            case "not":
                if (items.size() > 1) {
                    throw new MalformedExpression("not takes one condition");
                }
                return new NotCondition(items);
            default:
                return new DimensionCondition(head, items);
        }
    }

    private String peek() {
        if (_next == _tokens.size()) {
            throw new MalformedExpression("Unexpected end");
        }
        return _tokens.get(_next);
    }

    private String name() {
        final String token = value();
        if (token.matches("[?\"].*")) {
            throw new MalformedExpression("Expected a name: " + token);
        }
        return token;
    }

    private String operator() {
        final String token = value();
        if (!OPERATORS.contains(token)) {
            throw new MalformedExpression("Expected a comparator: " + token);
        }
        return token;
    }

    /** The next token, which must not be a parenthesis. */
    private String value() {
        final String token = peek();
        if (token.matches("[()]")) {
            throw new MalformedExpression("Unexpected " + token);
        }
        _next++;
        return token;
    }
}
