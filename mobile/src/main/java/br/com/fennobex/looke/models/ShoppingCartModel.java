/*
 * Holds a serializable shopping cart and keeps three views of it in step: a list of items in
 * insertion order, a map from item id to item, and groups that count how many items share a key.
 * The key is the parent id, or the item's own id, plus the purchase type. addItem and removeItem
 * update all three views and the running total together, so edits should go through them. Each
 * item id is held at most once.
 */
package br.com.fennobex.looke.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShoppingCartModel implements Serializable {

    /**
     * Keys come from buildKey, and each group's episodesCount equals the number of held items with
     * that key.
     */
    private HashMap<String, GroupedItem> groupedItems = new HashMap<>();

    private ArrayList<Item> detailedItems = new ArrayList<>();
    private HashMap<Integer, Item> hashItems = new HashMap<>();

    private double totalValue;

    public ShoppingCartModel() {
    }

    public List<Item> getDetailedItems() {
        // Returns the internal list itself, so adding or removing through it skips the id map, the
        // groups and the total.
        return detailedItems;
    }

    public List<GroupedItem> getGroupedItems() {
        // Copies the groups into a new list in HashMap iteration order, which need not match the
        // order items were added.
        ArrayList<GroupedItem> gItems = new ArrayList<>();
        for (Map.Entry<String, GroupedItem> entry : groupedItems.entrySet()) {
            gItems.add(entry.getValue());
        }
        return gItems;
    }

    public boolean hasItem(int id) {
        return hashItems.containsKey(id);
    }

    public void addItem(Item item) {
        // An id that is already present is ignored, so adding it twice leaves the total unchanged.
        if (!hasItem(item.getId())) {
            addToGroupedItems(item);
            detailedItems.add(item);
            hashItems.put(item.id, item);
            totalValue += item.price;
        }
    }

    /**
     * Unknown ids are ignored; a known id leaves all three collections and its price is
     * subtracted.
     */
    public void removeItem(int id) {
        if (hashItems.containsKey(id)) {
            Item item = hashItems.get(id);
            removeFromGroupedItems(item);
            detailedItems.remove(item);
            hashItems.remove(item.id);
            totalValue -= item.price;
        }
    }

    public double getTotalValue() {
        return totalValue;
    }

    private void addToGroupedItems(Item item) {
        String key = buildKey(item);
        GroupedItem groupedItem;
        if (groupedItems.containsKey(key)) {
            groupedItem = groupedItems.get(key);
            // A later item with the same key only raises the count; the group keeps the
            // description, type and price of the first item added.
            groupedItem.episodesCount++;
        } else {
            groupedItem = new GroupedItem();
            // media type 4: episode, grouped under its parent
            if (item.mediaType == 4) {
                groupedItem.groupDescription = item.parentDescription;
                groupedItem.setIsEpisode(true);
            } else {
                groupedItem.groupDescription = item.description;
            }
            groupedItem.transactionType = item.purchaseType;
            groupedItem.price = item.price;
        }
        // For an existing key this puts back the same object, so the map only changes when a new
        // group is created.
        groupedItems.put(key, groupedItem);
    }

    private void removeFromGroupedItems(Item item) {
        String key = buildKey(item);
        if (groupedItems.containsKey(key)) {
            GroupedItem groupedItem = groupedItems.get(key);
            groupedItem.episodesCount--;
            // A group is dropped when its last item goes: two episodes under one key count 2, then
            // 1, and then the group is removed.
            if (groupedItem.episodesCount == 0)
                groupedItems.remove(key);
        }
    }

    private String buildKey(Item item) {
        // Items with a positive parentId share their parent's key. Id 17 with parentId 5 and type
        // "rent" gives "5-rent", while id 17 with parentId 0 gives "17-rent".
        int newId = item.parentId > 0 ? item.parentId : item.id;
        return newId + "-" + item.purchaseType;
    }

    public static class GroupedItem implements Serializable {
        /**
         * Starts at 1 because a group is created only for the first item with its key.
         */
        private int episodesCount = 1;
        private String groupDescription;
        private String transactionType;
        private double price;
        private boolean isEpisode = false;

        public int getEpisodesCount() {
            return episodesCount;
        }

        public String getDescription() {
            return groupDescription;
        }

        public String getPurchaseType() {
            return transactionType;
        }

        public double getPrice() {
            return price;
        }

        public boolean isEpisode() {
            return isEpisode;
        }

        public void setIsEpisode(boolean value) {
            isEpisode = value;
        }
    }

    public static class Item implements Serializable {
        private String funcode;
        private String description;
        private String parentDescription;
        private int id;
        private int parentId;
        private int subId;
        private String purchaseType;
        private double price;
        private int mediaType;

        public void setDescription(String description) {
            this.description = description;
        }

        public void setParentDescription(String descp) {
            parentDescription = descp;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public void setPurchaseType(String purchaseType) {
            this.purchaseType = purchaseType;
        }

        public void setMediaType(int mediaType) {
            this.mediaType = mediaType;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getPurchaseType() {
            return purchaseType;
        }

        public double getPrice() {
            return price;
        }

        public int getId() {
            return id;
        }

        public int getSubId() {
            return subId;
        }

        public void setSubId(int subId) {
            this.subId = subId;
        }

        public String getDescription() {
            return description;
        }

        public String getFuncode() {
            return funcode;
        }

        public void setFuncode(String funcode) {
            this.funcode = funcode;
        }
    }
}
