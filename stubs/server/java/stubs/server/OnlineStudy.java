/*
 * Part of the stand-in for the app's back end (see StubServer, whose top states the rule): online study. A study
 * score is obtained (getResourceScoreStatus, getResourceScoreState 1, isGetScore 1 on 在线学习's and 网络课程's list rows) once the
 * user has a ResourceScore record for the resource, kept once (a score sent again keeps the first, with its time). A feeling
 * (Thought) is kept with its author, time and resource as the lists read them, a topic feeling (专题心得) on its subject; its detail counts the praises kept
 * (ThoughtPraise, one per user and feeling) and tells mine; my feelings' rows (listThoughts) count the reports kept on each (reportFeelings,
 * FeelingsReport), which go to any other member (getFeelingsReportUserList); a feeling's detail asks the person it was reported to
 * for a reply (reportStatus 2, replied 3), which is kept (replyThought, ThoughtReply) and listed on it (批复). A friend application (applyFriend) is kept for the person
 * asked (FriendApply, status 1 waiting) and answers 1 applied, 2 friends already, 3 waiting. A follow (addFollow, follow, followUser) is kept
 * once per pair (MyAttention) until unfollowed (unfollow, unfollowUser); the member dynamics (getFeedThoughtList) are the feelings of the people I follow, a
 * person's dynamics (getPartyMemberDynamic) those of that person, and a resource's feelings those on it, each holding
 * only the feelings the viewer may see by their setting (status, userIds); getCreatorInfo, a feeling's detail and the
 * dynamics' rows tell a person as the viewer sees them (followed, friends).
 * The histories kept are dated when added, the course player's timed one (historyId) updated.
 * A resource's file is kept and described (updateResourceFile); a resource saved (addResourceInfo) takes its column's module; the resource lists show those on the shelf (status 1), and only
 * one off the shelf is deleted. A resource's exam shows taken (isJoinExam 1) once I handed in a paper for it. The study statistics sum the scores obtained by branch, column and person;
 * a branch's study resources each count its members who obtained the score and those who did not (未学习), and so do a
 * column's resources, or one resource, among all members or a branch's (getUserCountByResource...AndDept).
 */
package stubs.server;

import static stubs.server.Store.byId;
import static stubs.server.Store.text;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class OnlineStudy {

    private OnlineStudy() {
    }

    /** The answer for an online study call, null to let the records answer it (after filling in what it keeps). */
    static Object answer(Store store, StubServer.Request req, String method) {
        String userId = req.param("userId");
        switch (method) {
            case "addResourceScore":
            case "obtainResourceScore": // a course video's score
                // the file list sends the resource as id: kept as the score's resourceId, as the video list sends it
                if (req.param("resourceId") == null && req.param("id") != null) {
                    req.params.put("resourceId", req.params.remove("id"));
                }
                // a score the user already obtained is kept once, at the time it was obtained: sent again, it is answered as kept
                Map<String, Object> obtained = store.list("ResourceScore").stream().filter(s -> same(s, "resourceId", req.param("resourceId"))
                        && same(s, "userId", userId)).findFirst().orElse(null);
                if (obtained != null) {
                    return Long.parseLong(text(obtained.get("id")));
                }
                req.params.put("createDate", String.valueOf(System.currentTimeMillis())); // when it was obtained
                return null;
            case "getResourceScoreState": // the same, the resource as id
                req.params.putIfAbsent("resourceId", req.param("id"));
                // fall through
            case "getResourceScoreStatus":
                return store.list("ResourceScore").stream().anyMatch(s -> same(s, "resourceId", req.param("resourceId"))
                        && same(s, "userId", userId)) ? 1 : 0;
            case "addThought":
            case "addResourceThought": { // a feeling written, or changed from its form (its id)
                if (userId == null) {
                    return null;
                }
                if (method.equals("addThought")) {
                    req.params.put("creatorId", userId);
                    req.params.put("creator", user(store, userId).toString());
                    req.params.put("createDate", String.valueOf(System.currentTimeMillis()));
                }
                req.params.put("updateDate", String.valueOf(System.currentTimeMillis()));
                req.params.put("publicScope", req.param("status")); // its setting (谁可以看), as the resource's list reads it (4 私密: 删除)
                Map<String, Object> resource = byId(store.list("Resource"), req.param("resourceId"));
                if ("2".equals(req.param("feelingsType"))) {
                    // a topic feeling (专题心得) is kept on its subject, as its detail tells it (specialSubjectId)
                    req.params.put("specialSubjectId", req.param("resourceId"));
                    req.params.put("resourceId", "");
                }
                if (resource != null) {
                    JsonObject vo = new JsonObject();
                    vo.addProperty("id", text(resource.get("id")));
                    vo.addProperty("name", text(resource.get("name")));
                    vo.addProperty("contentSourceType", text(resource.get("contentSourceType")));
                    if (resource.get("resourceColumnVo") instanceof JsonObject) {
                        vo.add("resourceColumnVo", (JsonObject) resource.get("resourceColumnVo"));
                    }
                    req.params.put("resource", vo.toString());
                }
                return null;
            }
            case "getThoughtDetail": {
                Map<String, Object> thought = byId(store.list("Thought"), req.param("feelingsId"));
                if (thought == null) {
                    return null;
                }
                Map<String, Object> detail = new LinkedHashMap<>(thought);
                int praises = 0;
                int mine = 0;
                for (Map<String, Object> p : store.list("ThoughtPraise")) {
                    if (same(p, "feelingsId", text(thought.get("id")))) {
                        praises += "1".equals(text(p.get("type"))) ? 1 : 0;
                        mine = same(p, "userId", userId) ? Integer.parseInt(text(p.get("type"))) : mine;
                    }
                }
                detail.put("praiseCount", praises);
                detail.put("creator", creator(store, userId, text(thought.get("creatorId"))));
                detail.put("myPraiseType", mine);
                // 2: reported to me (reportFeelings), whom it asks for a reply (批复); 3: replied; 0: not reported to me
                String id = text(thought.get("id"));
                boolean reported = store.list("FeelingsReport").stream().anyMatch(r -> same(r, "sourceId", id) && same(r, "userId", userId));
                boolean replied = store.list("ThoughtReply").stream().anyMatch(r -> same(r, "thoughtId", id) && same(r, "leaderId", userId));
                detail.put("reportStatus", replied ? 3 : reported ? 2 : 0);
                return detail;
            }
            case "addThoughtPraise":
            case "deleteThoughtPraise":
                // one praise (1) or degrade (-1) per user and feeling; delete takes mine back
                store.list("ThoughtPraise").removeIf(p -> same(p, "feelingsId", req.param("feelingsId")) && same(p, "userId", userId));
                return method.startsWith("delete") ? Store.NOTHING : null;
            case "applyFriend": {
                String to = req.param("creatorUserId") != null ? req.param("creatorUserId") : req.param("userId2"); // the dynamics' row
                for (Map<String, Object> a : store.list("FriendApply")) {
                    boolean between = same(a, "fromUserId", userId) && same(a, "toUserId", to)
                            || same(a, "fromUserId", to) && same(a, "toUserId", userId);
                    if (between) {
                        return "2".equals(text(a.get("status"))) ? 2 : 3;
                    }
                }
                Map<String, Object> apply = new LinkedHashMap<>();
                apply.put("id", store.newId());
                apply.put("fromUserId", userId);
                apply.put("fromUser", user(store, userId));
                apply.put("toUserId", to);
                apply.put("toUser", user(store, to));
                apply.put("status", 1);
                apply.put("createDate", System.currentTimeMillis());
                store.list("FriendApply").add(0, apply);
                return 1;
            }
            case "follow": // from the dynamics
            case "followUser": // from my follows
                req.params.put("creatorId", userId != null ? userId : req.param("user_id"));
                req.params.put("followedId", req.param("userId2") != null ? req.param("userId2") : req.param("user_id2"));
                // fall through
            case "addFollow": {
                // one follow per pair, kept with the person followed as the list shows them
                store.list("MyAttention").removeIf(f -> same(f, "creatorId", req.param("creatorId"))
                        && same(f, "followedId", req.param("followedId")));
                JsonObject followed = user(store, req.param("followedId"));
                followed.addProperty("isFollow", true);
                req.params.put("userVo", followed.toString());
                req.params.put("createDate", String.valueOf(System.currentTimeMillis()));
                return method.equals("addFollow") ? null : store.generic(req, "MyAttention", method, "none");
            }
            case "unfollow": // from the dynamics
            case "unfollowUser": // from my follows
                store.list("MyAttention").removeIf(f -> same(f, "creatorId", userId != null ? userId : req.param("user_id"))
                        && same(f, "followedId", req.param("userId2") != null ? req.param("userId2") : req.param("user_id2")));
                return Store.NOTHING;
            case "getFeelingsList":
            case "getResourceFeelingsList":
            case "getThoughtsByType": {
                // a resource's feelings (of the kind asked), those the viewer (userId) may see; 基本制度's and 媒体宣传's
                // details ask api/Feelings/getFeelingsList for those on their item (detailId)
                String resourceId = req.path.contains("Thought/") ? req.param("resourceId") : req.param("detailId");
                List<Map<String, Object>> seen = new ArrayList<>();
                for (Map<String, Object> thought : store.list("Thought")) {
                    if (same(thought, "resourceId", resourceId) && visible(thought, userId)
                            && (req.param("feelingsType") == null || same(thought, "feelingsType", req.param("feelingsType")))) {
                        seen.add(thought);
                    }
                }
                return seen;
            }
            case "replyThought": { // the reply (批复) of the person a feeling was reported to, kept as its replies read it
                Map<String, Object> reply = new LinkedHashMap<>();
                reply.put("id", store.newId());
                reply.put("thoughtId", req.param("feelingsId"));
                reply.put("leaderId", userId);
                reply.put("leader", user(store, userId));
                reply.put("replyContent", req.param("content"));
                reply.put("createDate", System.currentTimeMillis());
                store.list("ThoughtReply").add(reply);
                return Store.NOTHING;
            }
            case "getResourceThoughtReplies": { // a feeling's replies (批复)
                List<Map<String, Object>> replies = new ArrayList<>();
                store.list("ThoughtReply").stream().filter(r -> same(r, "thoughtId", req.param("feelingsId"))).forEach(replies::add);
                return replies;
            }
            case "reportFeelings": // a feeling reported (汇报) to a person: kept as its report
                return store.generic(req, "FeelingsReport", method, "none");
            case "listThoughts": { // my feelings (我的心得), each with the number of its reports kept (reportCount)
                Object page = store.generic(req, "Thought", method, "page pageData currentPage pageCount totalCount totalPage");
                @SuppressWarnings("unchecked")
                List<Map<String, Object>> rows = (List<Map<String, Object>>) ((Map<?, ?>) page).get("pageData");
                for (Map<String, Object> row : rows) {
                    row.put("reportCount", store.list("FeelingsReport").stream().filter(r -> same(r, "sourceId", text(row.get("id")))).count());
                }
                return page;
            }
            case "getFeelingsReportUserList": { // the people a feeling of mine may be reported to: the other members
                List<JsonObject> people = new ArrayList<>();
                for (JsonElement u : store.users()) {
                    String person = u.getAsJsonObject().getAsJsonObject("login").get("user_id").getAsString();
                    if (!person.equals(userId)) {
                        people.add(user(store, person));
                    }
                }
                return people;
            }
            case "getCreatorInfo":
                return creator(store, userId, req.param("userId2"));
            case "getFeedThoughtList":
            case "getPartyMemberDynamic": {
                // the member dynamics: the feelings of the people I follow (a person's own dynamics: of the one person
                // asked, userId2) that I may see, newest first
                List<String> followed = req.param("userId2") != null ? Arrays.asList(req.param("userId2")) : following(store, userId);
                List<Map<String, Object>> feed = new ArrayList<>();
                for (Map<String, Object> thought : store.list("Thought")) {
                    if (followed.contains(text(thought.get("creatorId"))) && visible(thought, userId)) {
                        Map<String, Object> row = new LinkedHashMap<>(thought);
                        row.put("creator", creator(store, userId, text(thought.get("creatorId"))));
                        feed.add(row);
                    }
                }
                feed.sort((a, b) -> Long.compare(Long.parseLong(text(b.get("createDate"))), Long.parseLong(text(a.get("createDate")))));
                int size = Integer.parseInt(req.param("pageSize"));
                int from = Math.min(feed.size(), (Integer.parseInt(req.param("pageNum")) - 1) * size);
                Map<String, Object> page = new LinkedHashMap<>();
                page.put("pageData", new ArrayList<>(feed.subList(from, Math.min(feed.size(), from + size))));
                page.put("currentPage", req.param("pageNum"));
                page.put("totalCount", feed.size());
                page.put("totalPage", (feed.size() + size - 1) / size);
                page.put("pageCount", size);
                return page;
            }
            case "getDeptStudyScore":
                return scores(store, "dept", null, null, null);
            case "getResourceColumnScore":
                return scores(store, "column", null, null, null);
            case "getColumnScoreStatistics":
                return scores(store, "column", req.param("branchId"), null, null);
            case "getDeptScoreByResourceColumn":
                return scores(store, "dept", null, req.param("columnId"), null);
            case "getColumnUserScores":
                return scores(store, "user", req.param("branchId"), req.param("columnId"), null);
            case "getUserColumnScore":
                return scores(store, "column", null, null, req.param("studyId"));
            case "getBranchDetailStatistics":
            case "getUserCountByResourceColumnAndDept":
            case "getUserCountByResourceAndDept": {
                // each scored study resource (of the column asked, or the one asked as studyId): how many of the branch's
                // members (all members where no branch is asked) obtained its score, and how many not (未学习)
                String branch = req.param("branchId") != null ? req.param("branchId") : req.param("deptId");
                List<String> members = new ArrayList<>();
                for (JsonElement u : store.users()) {
                    JsonObject login = u.getAsJsonObject().getAsJsonObject("login");
                    if (login.get("deptId").getAsString().equals(branch) || method.startsWith("getUserCount") && branch == null) {
                        members.add(login.get("user_id").getAsString());
                    }
                }
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Map<String, Object> r : store.list("Resource")) {
                    if (r.get("score") == null || req.param("columnId") != null && !same(r, "columnId", req.param("columnId"))
                            || req.param("studyId") != null && !same(r, "id", req.param("studyId"))) {
                        continue;
                    }
                    long learnt = members.stream().filter(m -> store.list("ResourceScore").stream()
                            .anyMatch(sc -> same(sc, "resourceId", text(r.get("id"))) && same(sc, "userId", m))).count();
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("id", text(r.get("id")));
                    row.put("name", text(r.get("name")));
                    row.put("columnId", text(r.get("columnId")));
                    Map<String, Object> column = byId(store.list("ResourceColumn"), text(r.get("columnId")));
                    row.put("columnName", column == null ? null : text(column.get("name")));
                    row.put("contentSourceType", r.get("contentSourceType"));
                    row.put("count", learnt);
                    row.put("unlearnCount", members.size() - learnt);
                    rows.add(row);
                }
                return rows;
            }
            case "updateResourceFile": {
                // a resource's file, kept and described as the resource forms read it
                StubServer.Upload file = req.files.get(0);
                String name = file.filename.toLowerCase();
                int type = name.matches(".*\\.(mp4|m3u8|avi|mov)$") ? 1 : name.endsWith(".pdf") ? 2
                        : name.matches(".*\\.docx?$") ? 3 : name.matches(".*\\.pptx?$") ? 4 : name.matches(".*\\.xlsx?$") ? 5 : 0;
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("contentSourceType", type);
                bean.put("path", store.keep(String.valueOf(req.param("md5value")), file));
                bean.put("size", String.valueOf(file.bytes.length));
                bean.put("name", file.filename);
                bean.put("md5value", req.param("md5value"));
                return bean;
            }
            case "addResourceInfo": {
                // a resource published (status 1) or kept off the shelf (3) belongs to its column's module
                Map<String, Object> column = byId(store.list("ResourceColumn"), req.param("columnId"));
                if (column != null) {
                    req.params.put("moduleType", text(column.get("moduleType")));
                    JsonObject vo = new JsonObject();
                    vo.addProperty("id", text(column.get("id")));
                    vo.addProperty("name", text(column.get("name")));
                    req.params.put("resourceColumnVo", vo.toString());
                }
                req.params.putIfAbsent("createDate", String.valueOf(System.currentTimeMillis()));
                return null;
            }
            case "getResourceDetail": {
                // a resource (asked as resourceId, or as detailId by a basic-system file's detail) tells whether I
                // collected it (isCollection) and, with an exam, whether I took it (isJoinExam 1) or not yet (0)
                Map<String, Object> resource = byId(store.list("Resource"),
                        req.param("resourceId") != null ? req.param("resourceId") : req.param("detailId"));
                if (resource == null) {
                    return null;
                }
                Map<String, Object> detail = new LinkedHashMap<>(resource);
                detail.put("isCollection", store.list("ResourceCollection").stream()
                        .anyMatch(c -> same(c, "resourceId", text(resource.get("id"))) && same(c, "userId", userId)));
                if (resource.get("examId") != null) {
                    detail.put("isJoinExam", store.list("TrialRun").stream().anyMatch(r -> same(r, "examId", text(resource.get("examId")))
                            && same(r, "userId", userId)) ? 1 : 0);
                }
                return detail;
            }
            case "getResourceList":
                // the lists show the resources on the shelf, whoever published them (userId is the caller)
                req.params.remove("userId");
                req.params.put("status", "1");
                return null;
            case "getNormalResourceList":
            case "getNormalResourceListWithModule": {
                // 在线学习's and 网络课程's videos and files, each telling whether the caller (userId) obtained its score (isGetScore 1)
                Object page = store.generic(req, "NormalResource", method, "page aaData recordsFiltered recordsTotal");
                @SuppressWarnings("unchecked")
                List<Map<String, Object>> rows = (List<Map<String, Object>>) ((Map<?, ?>) page).get("aaData");
                for (Map<String, Object> row : rows) {
                    row.put("isGetScore", store.list("ResourceScore").stream().anyMatch(s -> same(s, "resourceId", text(row.get("id")))
                            && same(s, "userId", userId)) ? 1 : 0);
                }
                return page;
            }
            case "deleteResource": {
                // a resource on the shelf is not deleted (0); one off it is (1)
                Map<String, Object> resource = byId(store.list("Resource"), req.param("resourceId"));
                if (resource == null || "1".equals(text(resource.get("status")))) {
                    return 0;
                }
                store.list("Resource").remove(resource);
                return 1;
            }
            case "updateResourceHistory":
                // the course player names the record it times as historyId
                req.params.put("id", req.param("historyId"));
                return null;
            case "addResourceHistory":
            case "addViewHistory":
            case "addBrowsingHistory":
            case "addReadHistory":
            case "saveReadHistory":
                req.params.put("createDate", String.valueOf(System.currentTimeMillis()));
                return null;
            default:
                return null;
        }
    }

    /**
     * The study scores obtained (each user's ResourceScore once per resource, worth the resource's score), summed by
     * branch ("dept"), column or user, for the branch, column and user given (null: all). Every branch, every study
     * column and every member of the branch asked for is listed, with 0 where nothing was obtained.
     */
    static List<Map<String, Object>> scores(Store store, String by, String dept, String column, String user) {
        Map<String, Map<String, Object>> rows = new LinkedHashMap<>();
        for (JsonElement u : store.users()) {
            JsonObject login = u.getAsJsonObject().getAsJsonObject("login");
            if (by.equals("dept")) {
                row(rows, login.get("deptId").getAsString(), login.get("dept").getAsString());
            } else if (by.equals("user") && login.get("deptId").getAsString().equals(dept)) {
                row(rows, login.get("user_id").getAsString(), login.get("name").getAsString()).put("userId", login.get("user_id").getAsString());
                rows.get(login.get("user_id").getAsString()).put("realName", login.get("name").getAsString());
            }
        }
        for (Map<String, Object> r : store.list("Resource")) {
            if (by.equals("column") && r.get("score") != null && r.get("resourceColumnVo") instanceof JsonObject) {
                JsonObject vo = (JsonObject) r.get("resourceColumnVo");
                row(rows, vo.get("id").getAsString(), vo.get("name").getAsString());
            }
        }
        java.util.Set<String> counted = new java.util.HashSet<>();
        for (Map<String, Object> s : store.list("ResourceScore")) {
            Map<String, Object> resource = byId(store.list("Resource"), text(s.get("resourceId")));
            JsonObject login = null;
            for (JsonElement u : store.users()) {
                if (u.getAsJsonObject().getAsJsonObject("login").get("user_id").getAsString().equals(text(s.get("userId")))) {
                    login = u.getAsJsonObject().getAsJsonObject("login");
                }
            }
            if (resource == null || login == null || !counted.add(text(s.get("userId")) + "/" + text(s.get("resourceId")))) {
                continue;
            }
            String columnId = text(resource.get("columnId"));
            String deptId = login.get("deptId").getAsString();
            if ((dept != null && !dept.equals(deptId)) || (column != null && !column.equals(columnId))
                    || (user != null && !user.equals(text(s.get("userId"))))) {
                continue;
            }
            Map<String, Object> row = rows.get(by.equals("dept") ? deptId : by.equals("user") ? text(s.get("userId")) : columnId);
            if (row != null) {
                row.put("score", (Integer) row.get("score") + Integer.parseInt(text(resource.get("score"))));
            }
        }
        return new ArrayList<>(rows.values());
    }

    /**
     * A member's study per column (我的学习) in a year: the column's scored resources the member obtained the score of
     * that year (learnCount), the score obtained (gainScore) and the share of the column's scored resources obtained
     * (conversionRate, a percent).
     */
    static List<Map<String, Object>> columnStudy(Store store, String userId, String year) {
        List<Map<String, Object>> rows = scores(store, "column", null, null, null);
        for (Map<String, Object> row : rows) {
            int total = 0;
            int learnt = 0;
            int gained = 0;
            for (Map<String, Object> r : store.list("Resource")) {
                if (r.get("score") != null && String.valueOf(row.get("id")).equals(text(r.get("columnId")))) {
                    total++;
                    if (store.list("ResourceScore").stream().anyMatch(s -> same(s, "resourceId", text(r.get("id")))
                            && same(s, "userId", userId) && String.valueOf(s.get("date")).startsWith(year))) {
                        learnt++;
                        gained += Integer.parseInt(text(r.get("score")));
                    }
                }
            }
            row.put("learnCount", learnt);
            row.put("gainScore", gained);
            row.put("conversionRate", total == 0 ? 0 : learnt * 100f / total);
        }
        return rows;
    }

    private static Map<String, Object> row(Map<String, Map<String, Object>> rows, String id, String name) {
        return rows.computeIfAbsent(id, k -> {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", id);
            row.put("name", name);
            row.put("score", 0);
            return row;
        });
    }

    /** The people the user follows. */
    private static List<String> following(Store store, String userId) {
        List<String> followed = new ArrayList<>();
        for (Map<String, Object> f : store.list("MyAttention")) {
            if (same(f, "creatorId", userId)) {
                followed.add(text(f.get("followedId")));
            }
        }
        return followed;
    }

    /**
     * Whether the viewer may see a feeling by its setting (status: 1 公开 all, 2 部分可见 the people picked in userIds,
     * 3 不给谁看 all but them, 4 私密 nobody); its author always.
     */
    private static boolean visible(Map<String, Object> thought, String viewer) {
        String status = text(thought.get("status"));
        boolean picked = Arrays.asList(String.valueOf(text(thought.get("userIds"))).split(",")).contains(viewer);
        return same(thought, "creatorId", viewer) || "1".equals(status) || "2".equals(status) && picked || "3".equals(status) && !picked;
    }

    /**
     * A person as the viewer sees them (a feeling's creator, getCreatorInfo): followed, and friends once an application
     * between them was agreed (status 2).
     */
    private static JsonObject creator(Store store, String viewer, String person) {
        JsonObject creator = user(store, person);
        creator.addProperty("isFollow", following(store, viewer).contains(person));
        creator.addProperty("isFriend", store.list("FriendApply").stream().anyMatch(a -> "2".equals(text(a.get("status")))
                && (same(a, "fromUserId", viewer) && same(a, "toUserId", person) || same(a, "fromUserId", person) && same(a, "toUserId", viewer))));
        return creator;
    }

    /** The user as the study beans read a person (userId, realName, deptNames, profilePhoto). */
    static JsonObject user(Store store, String userId) {
        JsonObject vo = new JsonObject();
        for (JsonElement u : store.users()) {
            JsonObject login = u.getAsJsonObject().getAsJsonObject("login");
            if (login.get("user_id").getAsString().equals(userId)) {
                vo.addProperty("userId", userId);
                vo.addProperty("realName", login.get("name").getAsString());
                vo.addProperty("deptNames", login.get("dept").getAsString());
                vo.addProperty("profilePhoto", login.get("user_head").getAsString());
                vo.addProperty("sex", login.get("sex").getAsString());
            }
        }
        return vo;
    }

    private static boolean same(Map<String, Object> rec, String field, String value) {
        return value != null && value.equals(text(rec.get(field)));
    }
}
