CREATE TABLE Channel (
    internal_id INTEGER PRIMARY KEY NOT NULL,
    package_name TEXT NOT NULL,
    channel_id TEXT NOT NULL
);

CREATE TABLE Notification (
    id INTEGER PRIMARY KEY NOT NULL,
    key_hash INTEGER NOT NULL,
    channel_internal_id INTEGER NOT NULL,
    post_time INTEGER NOT NULL,
    reference_time INTEGER NOT NULL,
    removed_time INTEGER NOT NULL,
    time_zone_offset INTEGER NOT NULL,
    importance INTEGER NOT NULL,
    user_sentiment INTEGER NOT NULL,
    removal_reason INTEGER NOT NULL,
    category INTEGER NOT NULL,
    flags INTEGER NOT NULL
);
