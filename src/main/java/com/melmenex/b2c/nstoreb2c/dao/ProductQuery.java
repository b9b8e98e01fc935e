package com.melmenex.b2c.nstoreb2c.dao;

import com.melmenex.b2c.nstoreb2c.model2.ItemDetail;

import java.util.List;

/**
 * Query and update contract for ItemDetail rows. Most filtered lookups come in four forms: a
 * single code or a list of codes, each with or without a trailing boolean filter. Keep the four in
 * step when a criterion is added.
 */
public interface ProductQuery {

    int countItems();

    /**
     * Price and rate are each given as a bound pair, min before max. Because all six arguments are
     * doubles, a swapped pair still compiles.
     */
    int countMatching(double quantity, String code, double minPrice, double maxPrice, double minRate, double maxRate);

    int countMatchingFiltered(double quantity, String code, double minPrice, double maxPrice, double minRate, double maxRate, boolean filter);

    /**
     * Takes a list of codes where countMatching takes one; the other arguments keep the same
     * order.
     */
    int countMatchingInList(double quantity, List<String> codes, double minPrice, double maxPrice, double minRate, double maxRate);

    int countMatchingInListFiltered(double quantity, List<String> codes, double minPrice, double maxPrice, double minRate, double maxRate, boolean filter);

    int updateBarcode(int id, String barcode);

    int updateRate(Double rate, String code);

    int deleteByCode(String code);

    /**
     * Unlike countMatching, code comes first and quantity last here. The positional doubles make a
     * misordered call compile silently.
     */
    int groupUpdateRate(String code, double begin, double end, double minPrice, double maxPrice, double quantity);

    int groupUpdateRateFiltered(String code, double begin, double end, double minPrice, double maxPrice, double quantity, boolean filter);

    int updateFly(String code, int flag);

    /**
     * The return type is boxed, so callers must check for null before unboxing to double. The same
     * holds for the avePrice, sumRate and aveRate families.
     */
    Double sumPrice(double quantity, String code, double from, double to);

    Double sumPriceFiltered(double quantity, String code, double from, double to, boolean filter);

    Double sumPriceInList(double quantity, List<String> codes, double from, double to);

    Double sumPriceInListFiltered(double quantity, List<String> codes, double from, double to, boolean filter);

    Long insertItem(ItemDetail row);

    List<String> groupItemsCode(double begin, double end, double minPrice, double maxPrice, double quantity);

    List<String> groupItemsCodeFiltered(double begin, double end, double minPrice, double maxPrice, double quantity, boolean filter);

    /**
     * limit comes before offset in every paged method. With a page size of 20, the third page is
     * limit 20, offset 40.
     */
    List<ItemDetail> pageItems(double quantity, String code, double minPrice, double maxPrice, double minRate, double maxRate, String name, int limit, int offset);

    List<ItemDetail> pageItemsFiltered(double quantity, String code, double minPrice, double maxPrice, double minRate, double maxRate, boolean filter, String name, int limit, int offset);

    List<ItemDetail> pageItemsInList(double quantity, List<String> codes, double minPrice, double maxPrice, double minRate, double maxRate, String name, int limit, int offset);

    List<ItemDetail> pageItemsInListFiltered(double quantity, List<String> codes, double minPrice, double maxPrice, double minRate, double maxRate, boolean filter, String name, int limit, int offset);

    List<ItemDetail> searchItemsById(int id);

    List<ItemDetail> queryItemsByCode(String name, int limit, int offset);

    /**
     * check sits after limit and offset here, but before filter, limit and offset in
     * queryItemsByFlagFiltered.
     */
    List<ItemDetail> queryItemsByFlag(String name, int limit, int offset, int check);

    /**
     * filter trails limit and offset here, while the WithStatus variants put filter before them.
     */
    List<ItemDetail> queryItemsByCodeFiltered(String name, int limit, int offset, boolean filter);

    List<ItemDetail> queryItemsByFlagFiltered(String name, int check, boolean filter, int limit, int offset);

    List<ItemDetail> searchItemsByCodeAndName(String code, String name);

    List<ItemDetail> searchItemsByCodeAndNameFiltered(String code, String name, boolean filter);

    List<ItemDetail> searchItemsByName(String name, boolean filter);

    List<ItemDetail> queryItemsByCodeWithStatus(String name, boolean filter, int limit, int offset);

    void saveItems(List<ItemDetail> rows);

    void updateCodes(List<String> codes, boolean flag);

    int updateStatus(int status, String code);

    ItemDetail findItemByCode(String code);

    Double avePrice(double quantity, String code, double from, double to);

    Double avePriceFiltered(double quantity, String code, double from, double to, boolean filter);

    Double avePriceInList(double quantity, List<String> codes, double from, double to);

    Double avePriceInListFiltered(double quantity, List<String> codes, double from, double to, boolean filter);

    List<ItemDetail> pageItemsByCode(double quantity, String code, double minPrice, double maxPrice, double minRate, double maxRate, String name, int limit, int offset);

    List<ItemDetail> pageItemsByCodeFiltered(double quantity, String code, double minPrice, double maxPrice, double minRate, double maxRate, boolean filter, String name, int limit, int offset);

    List<ItemDetail> pageItemsByCodeInList(double quantity, List<String> codes, double minPrice, double maxPrice, double minRate, double maxRate, String name, int limit, int offset);

    List<ItemDetail> pageItemsByCodeInListFiltered(double quantity, List<String> codes, double minPrice, double maxPrice, double minRate, double maxRate, boolean filter, String name, int limit, int offset);

    List<ItemDetail> queryItemsByName(String name, int limit, int offset);

    List<ItemDetail> queryItemsByNameFiltered(String name, int limit, int offset, boolean filter);

    List<ItemDetail> queryItemsByNameWithStatus(String name, boolean filter, int limit, int offset);

    void deleteAllItems();

    void updateCodesStatus(List<String> codes, boolean flag);

    int countByName(String name);

    Double sumInventory();

    Double sumRate(double quantity, String code, double from, double to);

    Double sumRateFiltered(double quantity, String code, double from, double to, boolean filter);

    Double sumRateInList(double quantity, List<String> codes, double from, double to);

    Double sumRateInListFiltered(double quantity, List<String> codes, double from, double to, boolean filter);

    List<ItemDetail> pageItemsByName(double quantity, String code, double minPrice, double maxPrice, double minRate, double maxRate, String name, int limit, int offset);

    List<ItemDetail> pageItemsByNameFiltered(double quantity, String code, double minPrice, double maxPrice, double minRate, double maxRate, boolean filter, String name, int limit, int offset);

    List<ItemDetail> pageItemsByNameInList(double quantity, List<String> codes, double minPrice, double maxPrice, double minRate, double maxRate, String name, int limit, int offset);

    List<ItemDetail> pageItemsByNameInListFiltered(double quantity, List<String> codes, double minPrice, double maxPrice, double minRate, double maxRate, boolean filter, String name, int limit, int offset);

    List<ItemDetail> searchItemsByKey(String key, int limit, int offset);

    List<ItemDetail> searchItemsByKeyWithStatus(String key, boolean filter, int limit, int offset);

    /**
     * minValue, maxValue and sumInventory take no criteria and return a boxed Double. Check for
     * null before unboxing.
     */
    Double minValue();

    Double aveRate(double quantity, String code, double from, double to);

    Double aveRateFiltered(double quantity, String code, double from, double to, boolean filter);

    Double aveRateInList(double quantity, List<String> codes, double from, double to);

    Double aveRateInListFiltered(double quantity, List<String> codes, double from, double to, boolean filter);

    List<ItemDetail> pageSearch(double quantity, String code, double minPrice, double maxPrice, double minRate, double maxRate, String name, int limit, int offset);

    List<ItemDetail> pageSearchFiltered(double quantity, String code, double minPrice, double maxPrice, double minRate, double maxRate, boolean filter, String name, int limit, int offset);

    List<ItemDetail> pageSearchInList(double quantity, List<String> codes, double minPrice, double maxPrice, double minRate, double maxRate, String name, int limit, int offset);

    List<ItemDetail> pageSearchInListFiltered(double quantity, List<String> codes, double minPrice, double maxPrice, double minRate, double maxRate, boolean filter, String name, int limit, int offset);

    List<ItemDetail> findCategoryItems(String category);

    List<ItemDetail> findCategoryItemsPage(String category, int limit, int offset);

    List<ItemDetail> findCategoryItemsWithStatus(String category, boolean filter, int limit, int offset);

    Double maxValue();

    List<ItemDetail> findUnitItems(String unit);

    List<ItemDetail> findUnitItemsPage(String unit, int limit, int offset);

    List<ItemDetail> findUnitItemsWithStatus(String unit, boolean filter, int limit, int offset);

    List<ItemDetail> findGroupItems(String group);

    List<ItemDetail> findGroupItemsPage(String group, int limit, int offset);

    List<ItemDetail> findGroupItemsWithStatus(String group, boolean filter, int limit, int offset);

    List<ItemDetail> searchItems(String flag);

    List<ItemDetail> searchItemsPage(String flag, int limit, int offset);

    List<ItemDetail> searchItemsWithStatus(String flag, boolean filter, int limit, int offset);

    ItemDetail findItemByKey(String key);

    List<ItemDetail> findItemsByKey(String key, int limit, int offset);

    List<ItemDetail> findItemsByKeyWithStatus(String key, boolean filter, int limit, int offset);

    int countByCode(String code);

    String lookupCode(String code);
}
