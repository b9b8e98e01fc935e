/*
 * Declares the item-side queries over ItemDetail rows, with methods returning int, boxed Double,
 * boxed Long, String, a single ItemDetail or List<ItemDetail>, plus some void writes. Most read
 * methods come in overload families that differ by a single code versus a List<String> of codes,
 * and by an extra boolean filter. The double bounds (minPrice/maxPrice and minRate/maxRate, or
 * from/to) and the optional name are passed by position. Paged lists take offset and limit ints,
 * and the boolean filter sits before or after them depending on the family.
 */
package com.melmenex.b2c.nstoreb2c.dao;

import com.melmenex.b2c.nstoreb2c.model2.ItemDetail;

import java.util.List;

public interface ProductQuery {

    int count2();

    /**
     * Of the six arguments, five are doubles: quantity, then minPrice/maxPrice, then
     * minRate/maxRate. Swapping a pair still compiles with no warning.
     */
    int countMatchingCategory(double quantity, String code, double minPrice, double maxPrice, double minRate, double maxRate);

    /**
     * Takes the same arguments as countMatchingCategory plus a trailing boolean filter. This
     * with-filter and without-filter pairing repeats across the count, sum, average, findPrice,
     * findRate and page families.
     */
    int countMatchingCategoryInStock(double quantity, String code, double minPrice, double maxPrice, double minRate, double maxRate, boolean filter);

    /**
     * Takes a list of codes where countMatchingCategory takes one; the other arguments keep the same
     * order.
     */
    int countMatching(double quantity, List<String> codes, double minPrice, double maxPrice, double minRate, double maxRate);

    /**
     * List counterpart of countMatchingCategoryInStock, with the same trailing filter and the same
     * order of bounds.
     */
    int countMatchingInCategories(double quantity, List<String> codes, double minPrice, double maxPrice, double minRate, double maxRate, boolean filter);

    int updateStock(int id, String barcode);

    /**
     * rate is a boxed Double, so unlike the primitive double bounds elsewhere in this interface it
     * can be passed as null.
     */
    int updatePrice(Double rate, String code);

    /**
     * Counts the items with the given product id.
     */
    int countById(String productId);

    /**
     * Unlike the list form of countMatching, code comes first here, before quantity. The positional
     * doubles make a misordered call compile silently.
     */
    int countMatching(String code, double quantity, double minPrice, double maxPrice, double minRate, double maxRate);

    /**
     * Code-first counterpart with a trailing filter. Only this pair puts code first, while
     * countMatchingCategory takes quantity first.
     */
    int countMatching(String code, double quantity, double minPrice, double maxPrice, double minRate, double maxRate, boolean filter);

    /**
     * Takes the code first and the int second. setName takes them in the opposite order, so the
     * two are not called the same way.
     */
    int updateStatus(String code, int flag);

    /**
     * The return type is boxed, so callers must check for null before unboxing to double. The same
     * holds for the averagePrice, findPrice and findRate families.
     */
    Double sumPrice(double quantity, String code, double from, double to);

    Double sumPrice(double quantity, String code, double from, double to, boolean filter);

    /**
     * The sum, average, findPrice and findRate families mark their list forms with a List suffix,
     * while pageItems and countMatching overload one name for both forms.
     */
    Double sumPriceList(double quantity, List<String> codes, double from, double to);

    Double sumPriceList(double quantity, List<String> codes, double from, double to, boolean filter);

    /**
     * Returns a boxed Long, while the batch form insertItems returns nothing.
     */
    Long insertItem(ItemDetail row);

    /**
     * Takes only quantity and the price and rate bounds, with no code and no name.
     */
    List<String> listCodes(double quantity, double minPrice, double maxPrice, double minRate, double maxRate);

    List<String> listCodes(double quantity, double minPrice, double maxPrice, double minRate, double maxRate, boolean filter);

    /**
     * offset comes before limit in every paged method, as in SQLite's LIMIT offset,count. With a page
     * size of 20, the third page is offset 40, limit 20.
     */
    List<ItemDetail> pageItems(double quantity, String code, double minPrice, double maxPrice, double minRate, double maxRate, String name, int offset, int limit);

    List<ItemDetail> pageItems(double quantity, String code, double minPrice, double maxPrice, double minRate, double maxRate, boolean filter, String name, int offset, int limit);

    /**
     * List overload of pageItems: codes replaces the single code, and every other argument keeps
     * its position.
     */
    List<ItemDetail> pageItems(double quantity, List<String> codes, double minPrice, double maxPrice, double minRate, double maxRate, String name, int offset, int limit);

    List<ItemDetail> pageItems(double quantity, List<String> codes, double minPrice, double maxPrice, double minRate, double maxRate, boolean filter, String name, int offset, int limit);

    List<ItemDetail> listItemsById(int id);

    List<ItemDetail> queryItemsByCode(String name, int offset, int limit);

    /**
     * check comes right after name here, as in listItemsByCodeOrder, where filter follows it and
     * offset and limit come last.
     */
    List<ItemDetail> listItemsByCodeRange(String name, int check, int offset, int limit);

    /**
     * filter trails offset and limit here, while the FlagPage variants such as listByKeyFlagPage put filter before them.
     */
    List<ItemDetail> queryItemsByCode(String name, int offset, int limit, boolean filter);

    List<ItemDetail> listItemsByCodeOrder(String name, int check, boolean filter, int offset, int limit);

    /**
     * Both parameters are Strings, so a call with code and name swapped still compiles. code comes
     * first.
     */
    List<ItemDetail> listItemsByName(String code, String name);

    List<ItemDetail> listItemsByName(String code, String name, boolean filter);

    List<ItemDetail> listItemsByFlag(String name, boolean filter);

    List<ItemDetail> listItemsByFlagPaged(String name, boolean filter, int offset, int limit);

    void insertItems(List<ItemDetail> rows);

    void saveCodes(List<String> codes, boolean flag);

    /**
     * The int comes first here, the reverse of updateStatus.
     */
    int setName(int status, String code);

    ItemDetail findItem(String code);

    Double averagePrice(double quantity, String code, double from, double to);

    Double averagePrice(double quantity, String code, double from, double to, boolean filter);

    Double averagePriceList(double quantity, List<String> codes, double from, double to);

    Double averagePriceList(double quantity, List<String> codes, double from, double to, boolean filter);

    /**
     * Has the same parameter list as the single-code pageItems, listItemsPaged and searchItems.
     * The compiler cannot tell them apart, so the method name alone selects the query.
     */
    List<ItemDetail> pageItemsByCategory(double quantity, String code, double minPrice, double maxPrice, double minRate, double maxRate, String name, int offset, int limit);

    /**
     * Shares its parameter list with the filtered single-code pageItems, listItemsPagedFiltered
     * and searchItemsByCategory, with filter placed before name, offset and limit.
     */
    List<ItemDetail> queryItems(double quantity, String code, double minPrice, double maxPrice, double minRate, double maxRate, boolean filter, String name, int offset, int limit);

    List<ItemDetail> queryItems(double quantity, List<String> codes, double minPrice, double maxPrice, double minRate, double maxRate, String name, int offset, int limit);

    List<ItemDetail> queryItems(double quantity, List<String> codes, double minPrice, double maxPrice, double minRate, double maxRate, boolean filter, String name, int offset, int limit);

    List<ItemDetail> getAllProducts(String name, int offset, int limit);

    List<ItemDetail> getInStockProducts(String name, int offset, int limit, boolean filter);

    List<ItemDetail> queryItemsByFlag(String name, boolean filter, int offset, int limit);

    void clearItems();

    /**
     * Has the same parameter list as saveCodes, a List<String> and a boolean, so the compiler
     * cannot catch a call to the wrong one of the two.
     */
    void saveCodes2(List<String> codes, boolean flag);

    int countByName(String name);

    Double totalValue();

    Double findPrice(double quantity, String code, double from, double to);

    Double findPrice(double quantity, String code, double from, double to, boolean filter);

    Double findPriceList(double quantity, List<String> codes, double from, double to);

    Double findPriceList(double quantity, List<String> codes, double from, double to, boolean filter);

    List<ItemDetail> listItemsPaged(double quantity, String code, double minPrice, double maxPrice, double minRate, double maxRate, String name, int offset, int limit);

    List<ItemDetail> listItemsPagedFiltered(double quantity, String code, double minPrice, double maxPrice, double minRate, double maxRate, boolean filter, String name, int offset, int limit);

    List<ItemDetail> listItemsByList(double quantity, List<String> codes, double minPrice, double maxPrice, double minRate, double maxRate, String name, int offset, int limit);

    List<ItemDetail> listItemsByList(double quantity, List<String> codes, double minPrice, double maxPrice, double minRate, double maxRate, boolean filter, String name, int offset, int limit);

    List<ItemDetail> listByKey(String key, int offset, int limit);

    List<ItemDetail> listByKeyFlagPage(String key, boolean filter, int offset, int limit);

    /**
     * minValue, averageValue and totalValue take no criteria and return a boxed Double. Check for
     * null before unboxing.
     */
    Double minValue();

    Double findRate(double quantity, String code, double from, double to);

    Double findRate(double quantity, String code, double from, double to, boolean filter);

    Double findRateList(double quantity, List<String> codes, double from, double to);

    Double findRateList(double quantity, List<String> codes, double from, double to, boolean filter);

    List<ItemDetail> searchItems(double quantity, String code, double minPrice, double maxPrice, double minRate, double maxRate, String name, int offset, int limit);

    List<ItemDetail> searchItemsByCategory(double quantity, String code, double minPrice, double maxPrice, double minRate, double maxRate, boolean filter, String name, int offset, int limit);

    List<ItemDetail> searchItemsInCategories(double quantity, List<String> codes, double minPrice, double maxPrice, double minRate, double maxRate, String name, int offset, int limit);

    List<ItemDetail> searchItems(double quantity, List<String> codes, double minPrice, double maxPrice, double minRate, double maxRate, boolean filter, String name, int offset, int limit);

    /**
     * The category, unit, tax and findItemsByCode families each come in three shapes: unpaged,
     * paged with offset and limit, and paged with filter placed before offset and limit.
     */
    List<ItemDetail> listByCategory(String category);

    List<ItemDetail> listByCategoryPage(String category, int offset, int limit);

    List<ItemDetail> listByCategoryFlagPage(String category, boolean filter, int offset, int limit);

    Double averageValue();

    List<ItemDetail> listByUnit(String unit);

    List<ItemDetail> listByUnitPage(String unit, int offset, int limit);

    List<ItemDetail> listByUnitFlagPage(String unit, boolean filter, int offset, int limit);

    List<ItemDetail> listByTax(String group);

    List<ItemDetail> listByTaxPage(String group, int offset, int limit);

    List<ItemDetail> listByTaxFlagPage(String group, boolean filter, int offset, int limit);

    /**
     * The String parameter is named flag in these three methods, unlike the boolean filter that
     * findItemsByFlagPage also takes.
     */
    List<ItemDetail> findItemsByCode(String flag);

    List<ItemDetail> findItemsByCodePage(String flag, int offset, int limit);

    List<ItemDetail> findItemsByFlagPage(String flag, boolean filter, int offset, int limit);

    ItemDetail findItemByKey(String key);

    List<ItemDetail> pageItemsByCode(String key, int offset, int limit);

    List<ItemDetail> pageItemsByFlag(String key, boolean filter, int offset, int limit);

    /**
     * countByCode and countByName return a primitive int, so unlike the Double methods they cannot
     * return null.
     */
    int countByCode(String code);

    String lookupCode(String code);
}
