/*
 * Value key built from up to three Class objects for hash-based lookups, since equals and hashCode
 * compare and combine the same three fields; toString prints only the first two.
 */
package app.multikey;

public class MultiClassKey {
    public Class<?> firstClass;
    public Class<?> secondClass;
    public Class<?> thirdClass;

    public MultiClassKey(Class<?> first, Class<?> second, Class<?> third) {
        this.firstClass = first;
        this.secondClass = second;
        this.thirdClass = third;
    }

    public MultiClassKey() {

    }

    /**
     * firstClass and secondClass are dereferenced directly, so both must be set on both keys
     * before comparing; the no-argument constructor leaves them null.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || MultiClassKey.class != obj.getClass()) {
            return false;
        }
        MultiClassKey multiClassKey = (MultiClassKey) obj;
        if (!this.firstClass.equals(multiClassKey.firstClass)) {
            return false;
        }
        if (!this.secondClass.equals(multiClassKey.secondClass)) {
            return false;
        }
        if (!EqualityUtils.nullSafeEquals(this.thirdClass, multiClassKey.thirdClass)) {
            return false;
        }

        return true;
    }

    public int hashCode() {
        // Combines the three hashes with the multiplier 31, and a null thirdClass adds 0. For
        // example, hashes 1, 2 and 3 give ((1*31)+2)*31+3 = 1026, or 1023 when thirdClass is null.
        int hashCode = this.firstClass.hashCode();
        return (((hashCode * 31) + this.secondClass.hashCode()) * 31) + (this.thirdClass != null ? this.thirdClass.hashCode() : 0);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("MultiClassKey{first=");
        builder.append(this.firstClass);
        builder.append(", second=");
        builder.append(this.secondClass);
        builder.append('}');
        return builder.toString();
    }
}
