package relationship;

import com.Belnofen.WoodenLetter.program.dailyutils.relative.RelationshipBody;

/** Receives the result of a kinship query. */
public interface QueryCallback {
    void onQueryResult(RelationshipBody body);
}
