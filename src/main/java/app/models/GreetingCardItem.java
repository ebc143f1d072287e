package app.models;

/**
 * One entry of a card, frame or sticker list from the content server.
 */
public class GreetingCardItem {
    public String name;
    public String category;
    public String jsonEndPoint;
    public String thumbnail;

    public GreetingCardItem(String name, String category, String jsonEndPoint, String thumbnail) {
        this.name = name;
        this.category = category;
        this.jsonEndPoint = jsonEndPoint;
        this.thumbnail = thumbnail;
    }
}
