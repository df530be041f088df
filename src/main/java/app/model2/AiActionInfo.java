/*
 * Carries an AI action type code and its question text, together with the Context inherited from
 * ContextHolder.
 */
package app.model2;

public class AiActionInfo extends ContextHolder {

    private int aiActionType;//是哪种ai action
    /**
     * The question starts as null until setQuestion is called.
     */
    private String question;//问题
    public int getAiActionType() {
        return aiActionType;
    }

    public String getQuestion() {
        return question;
    }

    public void setAiActionType(int aiActionType) {
        this.aiActionType = aiActionType;
    }

    public void setQuestion(String question) {
        this.question = question;
    }
}
