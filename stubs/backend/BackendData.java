// Stand-in for the quiz backend's data and rules (users, answers and xp, history, rankings, campaigns), seeded from backend-seed.json.
package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * All state is in memory and every public method is synchronized. Methods return plain maps and
 * lists that Gson writes with the JSON keys of the app's model classes; relative image paths of
 * the seed ("/images/...") become URLs on the host the request was sent to.
 */
final class BackendData {
    static final int PAGE_SIZE = 10;
    static final int COMBO_SIZE = 10;
    /** The campaign answer carries no xp, so a correct one earns what the client sends for a category answer. */
    static final int CAMPAIGN_ANSWER_XP = 1;
    private static final long HOUR = 3_600_000L;
    private static final long DAY = 24 * HOUR;

    /** A reply other than 200: the status code and a message for the body. */
    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    // The seed file's shape (read by Gson; the field names are the JSON keys).
    static final class Seed {
        List<SeedCategory> categories = new ArrayList<>();
        List<SeedCampaign> campaigns = new ArrayList<>();
        List<SeedPlayer> players = new ArrayList<>();
    }

    static final class SeedCategory {
        String _id;
        String title;
        String image;
        List<SeedTopic> topics = new ArrayList<>();
    }

    static final class SeedTopic {
        String _id;
        String title;
        List<SeedQuestion> questions = new ArrayList<>();
    }

    static final class SeedQuestion {
        String _id;
        String content;
        Integer level;
        String image;
        List<SeedAnswer> answers = new ArrayList<>();
    }

    static final class SeedAnswer {
        String _id;
        String content;
        boolean isCorrect;
    }

    static final class SeedCampaign {
        String _id;
        String image;
        String buttonPosition;
        String buttonColor;
        String buttonTextColor;
        String webLink;
        String promoCode;
        List<SeedQuestion> questions = new ArrayList<>();
    }

    static final class SeedPlayer {
        String _id;
        String username;
        String email;
        List<SeedXp> xp = new ArrayList<>();
    }

    static final class SeedXp {
        int xp;
        double hoursAgo;
    }

    /** A question with where it belongs: a category and topic, or a campaign. */
    private static final class QuestionRef {
        final SeedQuestion question;
        final SeedCategory category;
        final SeedTopic topic;
        final SeedCampaign campaign;

        QuestionRef(SeedQuestion question, SeedCategory category, SeedTopic topic, SeedCampaign campaign) {
            this.question = question;
            this.category = category;
            this.topic = topic;
            this.campaign = campaign;
        }
    }

    private static final class User {
        final String id;
        final String username;
        final String email;
        final Set<String> playedCampaigns = new HashSet<>();

        User(String id, String username, String email) {
            this.id = id;
            this.username = username;
            this.email = email;
        }
    }

    private static final class AnswerRecord {
        final String userId;
        final String questionId;
        final boolean correct;

        AnswerRecord(String userId, String questionId, boolean correct) {
            this.userId = userId;
            this.questionId = questionId;
            this.correct = correct;
        }
    }

    private static final class XpRecord {
        final String userId;
        final int xp;
        final long time;

        XpRecord(String userId, int xp, long time) {
            this.userId = userId;
            this.xp = xp;
            this.time = time;
        }
    }

    private static final class RankRow {
        final User user;
        final int xp;
        int order;

        RankRow(User user, int xp) {
            this.user = user;
            this.xp = xp;
        }
    }

    private final Seed seed;
    private final Map<String, SeedCategory> categories = new HashMap<>();
    private final Map<String, SeedCampaign> campaigns = new HashMap<>();
    private final Map<String, QuestionRef> questions = new HashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final List<AnswerRecord> answers = new ArrayList<>();
    private final List<AnswerRecord> campaignAnswers = new ArrayList<>();
    private final List<XpRecord> xpRecords = new ArrayList<>();

    BackendData(Seed seed) {
        this.seed = seed;
        long now = System.currentTimeMillis();
        for (SeedCategory category : seed.categories) {
            categories.put(category._id, category);
            for (SeedTopic topic : category.topics) {
                for (SeedQuestion question : topic.questions) {
                    questions.put(question._id, new QuestionRef(question, category, topic, null));
                }
            }
        }
        for (SeedCampaign campaign : seed.campaigns) {
            campaigns.put(campaign._id, campaign);
            for (SeedQuestion question : campaign.questions) {
                questions.put(question._id, new QuestionRef(question, null, null, campaign));
            }
        }
        for (SeedPlayer player : seed.players) {
            users.put(player._id, new User(player._id, player.username, player.email));
            for (SeedXp xp : player.xp) {
                xpRecords.add(new XpRecord(player._id, xp.xp, now - Math.round(xp.hoursAgo * HOUR)));
            }
        }
    }

    // ---- users

    synchronized Map<String, Object> createUser(String uid, String id, String email, String username, String host) {
        if (isBlank(id) || isBlank(username)) {
            throw new ApiError(400, "_id and username are required");
        }
        if (!id.equals(uid)) {
            throw new ApiError(403, "The token belongs to another user");
        }
        if (users.containsKey(id)) {
            throw new ApiError(409, "The user already exists");
        }
        users.put(id, new User(id, username, email));
        return user(id, host);
    }

    synchronized void requireUser(String uid) {
        if (!users.containsKey(uid)) {
            throw new ApiError(404, "No user for this token");
        }
    }

    synchronized Map<String, Object> user(String uid, String host) {
        User user = users.get(uid);
        RankRow row = ranking("alltime").stream().filter(r -> r.user == user).findFirst().get();
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("uuid", user.id);
        json.put("username", user.username);
        json.put("xp", row.xp);
        json.put("rank", row.order);
        json.put("image", avatar(user, host));
        json.put("history", history(uid, host));
        return json;
    }

    // ---- categories and questions

    synchronized List<Map<String, Object>> categories(String host) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (SeedCategory category : seed.categories) {
            Map<String, Object> json = new LinkedHashMap<>();
            json.put("_id", category._id);
            json.put("title", category.title);
            json.put("image", url(category.image, host));
            list.add(json);
        }
        return list;
    }

    synchronized List<Map<String, Object>> categoryQuestions(String categoryId, String host) {
        if (isBlank(categoryId)) {
            throw new ApiError(400, "categoryId is required");
        }
        SeedCategory category = categories.get(categoryId);
        if (category == null) {
            throw new ApiError(404, "No category " + categoryId);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (SeedTopic topic : category.topics) {
            for (SeedQuestion question : topic.questions) {
                list.add(question(questions.get(question._id), host));
            }
        }
        return list;
    }

    /** Takes the categories' questions in turn (the first of each, then the second, ...). */
    synchronized List<Map<String, Object>> comboQuestions(String host) {
        List<List<SeedQuestion>> perCategory = new ArrayList<>();
        for (SeedCategory category : seed.categories) {
            List<SeedQuestion> own = new ArrayList<>();
            category.topics.forEach(topic -> own.addAll(topic.questions));
            perCategory.add(own);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; list.size() < COMBO_SIZE; i++) {
            boolean any = false;
            for (List<SeedQuestion> own : perCategory) {
                if (i < own.size() && list.size() < COMBO_SIZE) {
                    list.add(question(questions.get(own.get(i)._id), host));
                    any = true;
                }
            }
            if (!any) {
                break;
            }
        }
        return list;
    }

    private Map<String, Object> question(QuestionRef ref, String host) {
        SeedQuestion question = ref.question;
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("_id", question._id);
        json.put("content", question.content);
        json.put("level", question.level);
        json.put("image", url(question.image, host));
        List<Map<String, Object>> answerList = new ArrayList<>();
        for (SeedAnswer answer : question.answers) {
            Map<String, Object> answerEntry = new LinkedHashMap<>();
            answerEntry.put("_id", answer._id);
            answerEntry.put("content", answer.content);
            answerEntry.put("isCorrect", answer.isCorrect);
            answerList.add(answerEntry);
        }
        json.put("answers", answerList);
        if (ref.category != null) {
            json.put("category", ref.category.title);
            json.put("topic", ref.topic.title);
        }
        return json;
    }

    // ---- answers and history

    /** POST /history: a category question answered (answeredId null when skipped); xp only for a correct one. */
    synchronized Map<String, Object> recordAnswer(String uid, String questionId, String answeredId, int xp) {
        QuestionRef ref = questions.get(questionId);
        if (ref == null || ref.category == null) {
            throw new ApiError(404, "No category question " + questionId);
        }
        boolean correct = answeredId != null && isCorrect(ref, answeredId);
        answers.add(new AnswerRecord(uid, questionId, correct));
        int earned = correct ? xp : 0;
        if (earned != 0) {
            xpRecords.add(new XpRecord(uid, earned, System.currentTimeMillis()));
        }
        return answerJson(questionId, answeredId, correct, earned);
    }

    /** POST /campaigns/answer: answerId "" when skipped. */
    synchronized Map<String, Object> recordCampaignAnswer(String uid, String campaignId, String questionId, String answerId) {
        if (!campaigns.containsKey(campaignId)) {
            throw new ApiError(404, "No campaign " + campaignId);
        }
        QuestionRef ref = questions.get(questionId);
        if (ref == null || ref.campaign == null || !ref.campaign._id.equals(campaignId)) {
            throw new ApiError(404, "No question " + questionId + " in campaign " + campaignId);
        }
        boolean correct = !isBlank(answerId) && isCorrect(ref, answerId);
        campaignAnswers.add(new AnswerRecord(uid, questionId, correct));
        int earned = correct ? CAMPAIGN_ANSWER_XP : 0;
        if (earned != 0) {
            xpRecords.add(new XpRecord(uid, earned, System.currentTimeMillis()));
        }
        return answerJson(questionId, answerId, correct, earned);
    }

    private static boolean isCorrect(QuestionRef ref, String answerId) {
        for (SeedAnswer answer : ref.question.answers) {
            if (answer._id.equals(answerId)) {
                return answer.isCorrect;
            }
        }
        throw new ApiError(400, "No answer " + answerId + " in question " + ref.question._id);
    }

    private static Map<String, Object> answerJson(String questionId, String answerId, boolean correct, int xp) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("questionId", questionId);
        json.put("answerId", answerId);
        json.put("correct", correct);
        json.put("xp", xp);
        return json;
    }

    /**
     * GET /history: an "all categories" entry first (every answered topic), then one entry per
     * category with answers, each with its answered topics. A topic counts the distinct questions
     * answered and those answered correctly at least once.
     */
    synchronized List<Map<String, Object>> history(String uid, String host) {
        Set<String> answered = new HashSet<>();
        Set<String> correct = new HashSet<>();
        for (AnswerRecord record : answers) {
            if (record.userId.equals(uid)) {
                answered.add(record.questionId);
                if (record.correct) {
                    correct.add(record.questionId);
                }
            }
        }
        List<Map<String, Object>> allTopics = new ArrayList<>();
        List<Map<String, Object>> entries = new ArrayList<>();
        for (SeedCategory category : seed.categories) {
            List<Map<String, Object>> topics = new ArrayList<>();
            for (SeedTopic topic : category.topics) {
                int answeredCount = 0;
                int correctCount = 0;
                for (SeedQuestion question : topic.questions) {
                    if (answered.contains(question._id)) {
                        answeredCount++;
                    }
                    if (correct.contains(question._id)) {
                        correctCount++;
                    }
                }
                if (answeredCount > 0) {
                    Map<String, Object> json = new LinkedHashMap<>();
                    json.put("topicId", topic._id);
                    json.put("topicTitle", topic.title);
                    json.put("answeredIds", answeredCount);
                    json.put("correctIds", correctCount);
                    topics.add(json);
                }
            }
            if (!topics.isEmpty()) {
                entries.add(historyEntry(category._id, url(category.image, host), category.title, topics));
                allTopics.addAll(topics);
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(historyEntry("all", url("/images/all-categories.png", host), "All categories", allTopics));
        list.addAll(entries);
        return list;
    }

    private static Map<String, Object> historyEntry(String id, String image, String title, List<Map<String, Object>> topics) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("categoryId", id);
        json.put("image", image);
        json.put("title", title);
        json.put("topics", topics);
        return json;
    }

    // ---- campaigns

    synchronized List<Map<String, Object>> campaigns(String uid, String host) {
        User user = users.get(uid);
        List<Map<String, Object>> list = new ArrayList<>();
        for (SeedCampaign campaign : seed.campaigns) {
            Map<String, Object> json = new LinkedHashMap<>();
            json.put("_id", campaign._id);
            json.put("image", url(campaign.image, host));
            json.put("isPlayed", user.playedCampaigns.contains(campaign._id));
            json.put("buttonPosition", campaign.buttonPosition);
            json.put("buttonColor", campaign.buttonColor);
            json.put("buttonTextColor", campaign.buttonTextColor);
            list.add(json);
        }
        return list;
    }

    synchronized Map<String, Object> campaignDetails(String id, String host) {
        if (isBlank(id)) {
            throw new ApiError(400, "id is required");
        }
        SeedCampaign campaign = campaigns.get(id);
        if (campaign == null) {
            throw new ApiError(404, "No campaign " + id);
        }
        List<Map<String, Object>> questionList = new ArrayList<>();
        for (SeedQuestion question : campaign.questions) {
            questionList.add(question(questions.get(question._id), host));
        }
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("_id", campaign._id);
        json.put("image", url(campaign.image, host));
        json.put("webLink", campaign.webLink);
        json.put("promoCode", campaign.promoCode);
        json.put("questions", questionList);
        return json;
    }

    synchronized Map<String, Object> markCampaignPlayed(String uid, String campaignId) {
        if (!campaigns.containsKey(campaignId)) {
            throw new ApiError(404, "No campaign " + campaignId);
        }
        users.get(uid).playedCampaigns.add(campaignId);
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("campaignId", campaignId);
        json.put("isPlayed", true);
        return json;
    }

    // ---- rankings

    /**
     * Every user ranked by the xp earned in the period (the last 24 hours, 7 days, 30 days, or
     * ever), most first; equal xp in name order. order is the 1-based place.
     */
    private List<RankRow> ranking(String period) {
        long since;
        switch (period) {
            case "daily": since = System.currentTimeMillis() - DAY; break;
            case "weekly": since = System.currentTimeMillis() - 7 * DAY; break;
            case "monthly": since = System.currentTimeMillis() - 30 * DAY; break;
            case "alltime": since = Long.MIN_VALUE; break;
            default: throw new ApiError(404, "No ranking period " + period);
        }
        Map<String, Integer> xp = new HashMap<>();
        for (XpRecord record : xpRecords) {
            if (record.time >= since) {
                xp.merge(record.userId, record.xp, Integer::sum);
            }
        }
        List<RankRow> rows = new ArrayList<>();
        for (User user : users.values()) {
            rows.add(new RankRow(user, xp.getOrDefault(user.id, 0)));
        }
        rows.sort(Comparator.<RankRow>comparingInt(r -> -r.xp)
                .thenComparing(r -> r.user.username.toLowerCase(Locale.ROOT))
                .thenComparing(r -> r.user.id));
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).order = i + 1;
        }
        return rows;
    }

    /** GET /statistics/{period}?page=: PAGE_SIZE rows a page; page 0 starts with the caller's own row. */
    synchronized Map<String, Object> page(String uid, String period, int page, String host) {
        if (page < 0) {
            throw new ApiError(400, "page must be 0 or more");
        }
        List<RankRow> rows = ranking(period);
        List<Map<String, Object>> list = new ArrayList<>();
        if (page == 0) {
            rows.stream().filter(r -> r.user.id.equals(uid)).findFirst().ifPresent(r -> list.add(rank(r, host)));
        }
        int from = Math.min(page * PAGE_SIZE, rows.size());
        int to = Math.min(from + PAGE_SIZE, rows.size());
        for (RankRow row : rows.subList(from, to)) {
            list.add(rank(row, host));
        }
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("page", page);
        json.put("totalItems", rows.size());
        json.put("totalPages", Math.max(1, (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE));
        json.put("list", list);
        return json;
    }

    /** GET /statistics/{period}/search?name=: every user whose name holds the text (trimmed, any case). */
    synchronized List<Map<String, Object>> search(String period, String name, String host) {
        if (isBlank(name)) {
            throw new ApiError(400, "name is required");
        }
        String needle = name.trim().toLowerCase(Locale.ROOT);
        List<Map<String, Object>> list = new ArrayList<>();
        for (RankRow row : ranking(period)) {
            if (row.user.username.toLowerCase(Locale.ROOT).contains(needle)) {
                list.add(rank(row, host));
            }
        }
        return list;
    }

    private Map<String, Object> rank(RankRow row, String host) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("id", row.user.id);
        json.put("order", row.order);
        json.put("image", avatar(row.user, host));
        json.put("username", row.user.username);
        json.put("xp", row.xp);
        return json;
    }

    // ---- helpers

    private static String avatar(User user, String host) {
        return url("/images/avatar-" + user.id + ".png", host);
    }

    /** A seed path starting with "/" is served by this server, on the host the client used. */
    private static String url(String path, String host) {
        if (path == null || !path.startsWith("/")) {
            return path;
        }
        return "http://" + host + path;
    }

    private static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }
}
