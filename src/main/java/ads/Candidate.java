/*
 * Abstract ranked choice bound to one format within a group; subclasses define how it scores and
 * which other candidates it matches.
 */
package ads;

public abstract class Candidate {
    public final int rank;
    public final int position;
    public final FormatGroup table;
    public final TrackFormat entry;

    public Candidate(int rank, FormatGroup table, int position) {
        this.rank = rank;
        this.table = table;
        this.position = position;
        // Resolved once at construction, so position must be a valid index into table.formats or
        // construction throws.
        this.entry = table.formats[position];
    }

    public abstract int score();

    public abstract boolean matches(Candidate candidate);
}
