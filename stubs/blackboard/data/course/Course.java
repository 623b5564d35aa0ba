// Stand-in for the platform's course record.
package blackboard.data.course;

import blackboard.persist.impl.StoredRecord;

public class Course extends StoredRecord
{
}
