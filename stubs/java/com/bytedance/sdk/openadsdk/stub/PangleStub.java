// Stand-in control for the Pangle stand-in: a test's own call makes a code id answer no-fill or never answer.
package com.bytedance.sdk.openadsdk.stub;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PangleStub {
    public enum Answer { FILL, NO_FILL, TIMEOUT }

    private static final Map<String, Answer> ANSWERS = new ConcurrentHashMap<>();

    public static void answer(String codeId, Answer answer) {
        ANSWERS.put(codeId, answer);
    }

    public static Answer answerFor(String codeId) {
        Answer answer = codeId == null ? null : ANSWERS.get(codeId);
        return answer == null ? Answer.FILL : answer;
    }

    public static void reset() {
        ANSWERS.clear();
    }
}
