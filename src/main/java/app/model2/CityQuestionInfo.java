/*
 * Pairs a city name with a question string, plus the inherited Context. Both strings start as
 * null.
 */
package app.model2;

public class CityQuestionInfo extends ContextHolder {
    private String city;
    private String question;

    public String getCity() {
        return city;
    }

    public String getQuestion() {
        return question;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

}
