/*
 * Keeps saved carts in one static map, from an integer key to a cart of ProductEntity values keyed
 * by strings, and stores that whole map to a file named carts.dat in external storage using Java
 * serialization. addSaveCart stores a cart and then rewrites the file right away. rmSavedCart and
 * checkCart change the map only in memory, so their changes reach the file only with the next
 * storageSerializableData call. getSerializableData reads the file back through a class-name
 * filter and installs the result with setSaveCarts. All methods share the static map, so callers
 * see each other's changes at once.
 */
package com.velvoro.velvoro.food.data;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

public class SaveCartHelperEntity {

    public static int ACTION_SUCCESSFUL = 1;

    public static int ACTION_FAILED = 0;

    /**
     * Shared by every method here; setSaveCarts keeps it non-null, so the lookups below never fail
     * on the outer map itself.
     */
    static private Map<Integer,Map<String,ProductEntity>> savedCarts = new HashMap<>();

    /**
     * Adopts the given map itself, not a copy, so later changes made by the caller show up here; a
     * null argument is replaced with an empty map, so the other methods can keep dereferencing
     * savedCarts.
     */
    public static void setSaveCarts(Map<Integer, Map<String, ProductEntity>> savedCarts) {
        SaveCartHelperEntity.savedCarts = savedCarts;

        if(savedCarts == null) {
            SaveCartHelperEntity.savedCarts = new HashMap<>();
        }
    }

    //    storage savedCarts
    public static void addSaveCart(int key, Map<String, ProductEntity> carts){
        // A second put under the same key replaces the earlier cart, and the whole map (every
        // cart, not just this one) is then rewritten to the file.
        savedCarts.put(key,carts);
        // File the data to the drive
        storageSerializableData();
    }

    public static void rmSavedCart(int shopId) throws NoSuchElementException {
        // Removing a key with no cart does nothing and throws nothing; the removal is not written
        // to the file here.
        savedCarts.remove(shopId);
    }

    //    check whether a cart is saved for the key
    public static boolean hasaCart(int key) throws NoSuchElementException {
        // True for a key mapped to null as well, so getCart can still return null after this
        // returns true.
        return savedCarts.containsKey(key);
    }

    public static Map<String,ProductEntity> getCart(int key) throws NoSuchElementException {
        // Returns the live inner map, or null when no cart is stored, so edits to the result
        // change the saved state directly.
        return savedCarts.get(key);
    }

//    check cart all product
    public static Map<String,ProductEntity> checkCart(int key,List<ProductCategoryEntity> categoryEntityList) throws NoSuchElementException {

        // A cart must exist for the key, because a null cart fails at the entrySet call below;
        // hasaCart can be used to check first.
        Map<String, ProductEntity> cart = savedCarts.get(key);

//        key product id value productEntity
        Iterator<Map.Entry<String, ProductEntity>> iterator = cart.entrySet().iterator();
        // The label lets a removal made deep in the category/product loops jump straight to the
        // next cart entry; entries are removed through the iterator so the map can shrink during
        // iteration without a ConcurrentModificationException.
        entryLoop:
        while(iterator.hasNext()) {
            ProductEntity productEntity = iterator.next().getValue();

            // Entries with a quantity of zero are dropped before any catalog matching.
            if(productEntity.getQty() == 0) {
                iterator.remove();
                continue;
            }

            // An entry is removed only when a catalog product with the same id differs in options,
            // so a cart product missing from every category stays in the cart.
            for(ProductCategoryEntity category:categoryEntityList) {
                for(ProductEntity eachPrdct:category.getProducts()){
                    if(eachPrdct.getProductId() == productEntity.getProductId()) {
                        if(productEntity.getOptions() != null && productEntity.getOptions().size() > 0) {
                            // If the counts differ, the entry is stale; for example, a cart entry
                            // with 2 options against a catalog product that now has 3 is removed.
                            if(eachPrdct.getOptions() == null || productEntity.getOptions().size() != eachPrdct.getOptions().size()) {
                                iterator.remove();
                                continue entryLoop;
                            }

                            // Options are compared pair by pair at the same index, so the same
                            // options in a different order count as a mismatch.
                            for(int i = 0; i <productEntity.getOptions().size(); i++) {
                                if(!productEntity.getOptions().get(i).hasSameOptions(eachPrdct.getOptions().get(i))) {
                                    iterator.remove();
                                    continue entryLoop;
                                }
                            }

                        }else if(eachPrdct.getOptions() != null && eachPrdct.getOptions().size() > 0) {
//                          cart has this product but there are some options now
                            iterator.remove();
                            // Here the cart entry was saved without options, but the catalog
                            // product now has at least one, so the entry is dropped.
                            continue entryLoop;
                        }
                    }
                }
            }

        }

        // This is the same map that was pruned above, now changed in place in savedCarts.
        return savedCarts.get(key);
    }

//    store data
    public static void storageSerializableData() {
        FileOutputStream fileOutputStream = null;
        ObjectOutputStream objectOutputStream = null;
        try {
            // The file sits at the root of external storage, so both the writer and
            // getSerializableData must build the same path.
            File file = new File(Environment.getExternalStorageDirectory().toString() + "/carts.dat");
            if(!file.exists()) {
                file.createNewFile();
            }

            fileOutputStream = new FileOutputStream(file.toString());
            objectOutputStream = new ObjectOutputStream(fileOutputStream);
            // Serializes the entire map graph, so every ProductEntity and everything it references
            // must be Serializable, or writing fails.
            objectOutputStream.writeObject(savedCarts);
        } catch (Exception e) {
            // Any failure is only logged; the in-memory map stays as it was, and the file may be
            // left partly written.
            Log.i("TAG", e.toString());
        } finally {
            try {
                // The object stream is closed first so that its buffered bytes are flushed into
                // the file stream before that stream is closed.
                if(objectOutputStream != null) {
                    objectOutputStream.close();
                }
                if(fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

//    get data
    public static void getSerializableData() {

        //Get the saved carts file
        File file = new File(Environment.getExternalStorageDirectory().toString() + "/carts.dat");
        //Read the carts from the file
        if(file.exists()) {
            // When the file does not exist, nothing is read, and the current map is kept.
            FileInputStream fileInputStream = null;
            ObjectInputStream objectInputStream = null;
            try {
                fileInputStream = new FileInputStream(file.toString());
                objectInputStream = new ObjectInputStream(fileInputStream) {
                    // The file lies in shared storage, so only the app's own classes and the
                    // Java collections and values that hold them are read from it.
                    @Override
                    protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                        String name = desc.getName();
                        // For example, java.util.HashMap passes this prefix check, but a class
                        // from any other package is rejected, and readObject then fails with
                        // InvalidClassException.
                        if (!name.startsWith("com.velvoro.velvoro.") && !name.startsWith("java.util.") && !name.startsWith("java.lang.")) {
                            throw new InvalidClassException(name, "not a saved cart class");
                        }
                        return super.resolveClass(desc);
                    }
                };
                // The cast checks only that the object is a Map; the generic key and value types
                // are not checked at run time. A stored null becomes an empty map through
                // setSaveCarts.
                setSaveCarts(((Map<Integer, Map<String, ProductEntity>>) objectInputStream.readObject()));

            } catch (Exception e) {
                // After any failure in reading or casting, the existing savedCarts map is left
                // unchanged.
                e.printStackTrace();
            } finally {
                try {
                    if(objectInputStream != null) {
                        objectInputStream.close();
                    }
                    if(fileInputStream != null) {
                        fileInputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
