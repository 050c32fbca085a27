-- base.db, the content database that Room opens from the assets (ServiceFactory: createFromAsset("base.db")).
-- build/prepare.sh makes target/assets/base.db from this file with sqlite3 before the compile.
-- The schema is the one DatabaseSchemaDelegate creates for ObronixDatabase at version 33 (its identity hash in
-- room_master_table), so that Room opens the file as it is. Names, counts, dates and coordinates are facts;
-- every long text (verses, book contents, hadiths) is a short placeholder that says what it stands for.
PRAGMA user_version = 33;
PRAGMA foreign_keys = ON;
BEGIN;
CREATE TABLE IF NOT EXISTS `books` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `order` REAL NOT NULL, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS `book_chapters` (`id` INTEGER NOT NULL, `book_id` INTEGER NOT NULL, `parent_chapter_id` INTEGER, `name` TEXT NOT NULL, `description` TEXT, `order` REAL NOT NULL, `start_content_id` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`book_id`) REFERENCES `books`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`parent_chapter_id`) REFERENCES `book_chapters`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE );
CREATE INDEX IF NOT EXISTS `index_book_chapters_book_id` ON `book_chapters` (`book_id`);
CREATE INDEX IF NOT EXISTS `index_book_chapters_parent_chapter_id` ON `book_chapters` (`parent_chapter_id`);
CREATE TABLE IF NOT EXISTS `book_contents` (`id` INTEGER NOT NULL, `book_chapter_id` INTEGER NOT NULL, `text` TEXT NOT NULL, `order` REAL NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`book_chapter_id`) REFERENCES `book_chapters`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE );
CREATE INDEX IF NOT EXISTS `index_book_contents_book_chapter_id` ON `book_contents` (`book_chapter_id`);
CREATE TABLE IF NOT EXISTS `reciters` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `image` TEXT NOT NULL, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS `book_reciter` (`id` INTEGER NOT NULL, `book_id` INTEGER NOT NULL, `reciter_id` INTEGER NOT NULL, `path` TEXT, `type` TEXT NOT NULL, `order` REAL NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`book_id`) REFERENCES `books`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`reciter_id`) REFERENCES `reciters`(`id`) ON UPDATE CASCADE ON DELETE CASCADE );
CREATE INDEX IF NOT EXISTS `index_book_reciter_book_id` ON `book_reciter` (`book_id`);
CREATE INDEX IF NOT EXISTS `index_book_reciter_reciter_id` ON `book_reciter` (`reciter_id`);
CREATE TABLE IF NOT EXISTS `book_chapter_reciter` (`id` INTEGER NOT NULL, `book_chapter_id` INTEGER NOT NULL, `reciter_id` INTEGER NOT NULL, `audio` TEXT NOT NULL, `order` REAL NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`book_chapter_id`) REFERENCES `book_chapters`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`reciter_id`) REFERENCES `reciters`(`id`) ON UPDATE CASCADE ON DELETE CASCADE );
CREATE INDEX IF NOT EXISTS `index_book_chapter_reciter_book_chapter_id` ON `book_chapter_reciter` (`book_chapter_id`);
CREATE INDEX IF NOT EXISTS `index_book_chapter_reciter_reciter_id` ON `book_chapter_reciter` (`reciter_id`);
CREATE TABLE IF NOT EXISTS `book_chapter_reciter_timing` (`reciter_id` INTEGER NOT NULL, `book_chapter_id` INTEGER NOT NULL, `content_id` INTEGER NOT NULL, `start` REAL NOT NULL, `end` REAL NOT NULL, PRIMARY KEY(`content_id`, `book_chapter_id`, `reciter_id`), FOREIGN KEY(`content_id`) REFERENCES `book_contents`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`book_chapter_id`) REFERENCES `book_chapters`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`reciter_id`) REFERENCES `reciters`(`id`) ON UPDATE CASCADE ON DELETE CASCADE );
CREATE INDEX IF NOT EXISTS `index_book_chapter_reciter_timing_reciter_id` ON `book_chapter_reciter_timing` (`reciter_id`);
CREATE INDEX IF NOT EXISTS `index_book_chapter_reciter_timing_book_chapter_id` ON `book_chapter_reciter_timing` (`book_chapter_id`);
CREATE INDEX IF NOT EXISTS `index_book_chapter_reciter_timing_content_id` ON `book_chapter_reciter_timing` (`content_id`);
CREATE TABLE IF NOT EXISTS `book_translations` (`id` INTEGER NOT NULL, `book_id` INTEGER NOT NULL, `translator` TEXT NOT NULL, `order` REAL NOT NULL, `updated_at` INTEGER NOT NULL DEFAULT '0', `last_update_time` INTEGER NOT NULL DEFAULT '0', `reciter_id` INTEGER, `audio_path` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`book_id`) REFERENCES `books`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE );
CREATE INDEX IF NOT EXISTS `index_book_translations_book_id` ON `book_translations` (`book_id`);
CREATE TABLE IF NOT EXISTS `book_translation_contents` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `book_translation_id` INTEGER NOT NULL, `book_content_id` INTEGER NOT NULL, `text` TEXT NOT NULL, FOREIGN KEY(`book_translation_id`) REFERENCES `book_translations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`book_content_id`) REFERENCES `book_contents`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE );
CREATE INDEX IF NOT EXISTS `index_book_translation_contents_book_translation_id` ON `book_translation_contents` (`book_translation_id`);
CREATE INDEX IF NOT EXISTS `index_book_translation_contents_book_content_id` ON `book_translation_contents` (`book_content_id`);
CREATE TABLE IF NOT EXISTS `events` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `month` INTEGER NOT NULL, `day` INTEGER NOT NULL, `date_type` TEXT NOT NULL, `is_holiday` INTEGER NOT NULL, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS `hadiths` (`id` INTEGER NOT NULL, `text` TEXT NOT NULL, `translation` TEXT NOT NULL, `reference` TEXT NOT NULL, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS `prayers` (`id` INTEGER NOT NULL, `book_chapter_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `month` INTEGER, `day` INTEGER, `week_day` INTEGER, `rule` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`book_chapter_id`) REFERENCES `book_chapters`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE );
CREATE INDEX IF NOT EXISTS `index_prayers_book_chapter_id` ON `prayers` (`book_chapter_id`);
CREATE TABLE IF NOT EXISTS `adhan_audios` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `path` TEXT NOT NULL, `duration` INTEGER NOT NULL, `order` REAL NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS `location_countries` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`));
CREATE INDEX IF NOT EXISTS `index_location_countries_id` ON `location_countries` (`id`);
CREATE TABLE IF NOT EXISTS `location_states` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `country_id` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`country_id`) REFERENCES `location_countries`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE );
CREATE INDEX IF NOT EXISTS `index_location_states_country_id` ON `location_states` (`country_id`);
CREATE TABLE IF NOT EXISTS `location_cities` (`id` INTEGER NOT NULL, `state_id` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`state_id`) REFERENCES `location_states`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE );
CREATE INDEX IF NOT EXISTS `index_location_cities_state_id` ON `location_cities` (`state_id`);
CREATE TABLE IF NOT EXISTS `location_districts` (`id` INTEGER NOT NULL, `city_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`city_id`) REFERENCES `location_cities`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE );
CREATE INDEX IF NOT EXISTS `index_location_districts_city_id` ON `location_districts` (`city_id`);
CREATE TABLE IF NOT EXISTS `quran_segments` (`book_content_id` INTEGER NOT NULL, `juz` INTEGER NOT NULL, `hizb` INTEGER NOT NULL, `page` INTEGER NOT NULL, `order` REAL NOT NULL, PRIMARY KEY(`book_content_id`), FOREIGN KEY(`book_content_id`) REFERENCES `book_contents`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE );
CREATE TABLE IF NOT EXISTS `most_used_list_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT, `icon` TEXT, `image` TEXT, `uuid` TEXT, `parentId` INTEGER, `chapterId` INTEGER, FOREIGN KEY(`chapterId`) REFERENCES `book_chapters`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`parentId`) REFERENCES `most_used_list_items`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE );
CREATE TABLE IF NOT EXISTS `islamic_date_start_month_jdn` (`jdn` INTEGER NOT NULL, PRIMARY KEY(`jdn`));
CREATE TABLE IF NOT EXISTS `data_version` (`data_key` TEXT NOT NULL, `type` TEXT NOT NULL, `version` INTEGER NOT NULL, PRIMARY KEY(`data_key`, `type`));
CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT);
INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9ef0e6edb5a4a58c2a0a472d855f43b1');

-- Books: the Quran is book 2; the home's tiles open 4 and 9; book 5's 54 supplications are chapters 733 to 786
-- (BaseAssetUpdateMigration); the library's banners name 1, 4, 5, 9 and 10.
INSERT INTO books (id, name, description, `order`) VALUES
  (2, 'قرآن کریم', 'The Quran (placeholder description)', 1),
  (9, 'مفاتیح الجنان', 'Mafatih al-Jinan (placeholder description)', 2),
  (4, 'نهج‌البلاغه', 'Nahj al-Balagha (placeholder description)', 3),
  (5, 'صحیفه سجادیه', 'al-Sahifa al-Sajjadiyya (placeholder description)', 4),
  (1, 'مفاتیح نوین', 'Mafatih-e Novin (placeholder description)', 5),
  (10, 'صحیفه مهدیه', 'Sahifa-ye Mahdiyya (placeholder description)', 6);

-- The 114 surahs: surah n is chapter 540 + n (AudioService's offset), its verses the contents numbered
-- through the Quran from 1 (verse order = its number in the surah), 6236 in all.
CREATE TEMP TABLE surah (n INTEGER PRIMARY KEY, name TEXT NOT NULL, verses INTEGER NOT NULL);
INSERT INTO surah (n, name, verses) VALUES
  (1, 'فاتحه', 7), (2, 'بقره', 286), (3, 'آل عمران', 200), (4, 'نساء', 176), (5, 'مائده', 120), (6, 'انعام', 165),
  (7, 'اعراف', 206), (8, 'انفال', 75), (9, 'توبه', 129), (10, 'یونس', 109), (11, 'هود', 123), (12, 'یوسف', 111),
  (13, 'رعد', 43), (14, 'ابراهیم', 52), (15, 'حجر', 99), (16, 'نحل', 128), (17, 'اسراء', 111), (18, 'کهف', 110),
  (19, 'مریم', 98), (20, 'طه', 135), (21, 'انبیاء', 112), (22, 'حج', 78), (23, 'مؤمنون', 118), (24, 'نور', 64),
  (25, 'فرقان', 77), (26, 'شعراء', 227), (27, 'نمل', 93), (28, 'قصص', 88), (29, 'عنکبوت', 69), (30, 'روم', 60),
  (31, 'لقمان', 34), (32, 'سجده', 30), (33, 'احزاب', 73), (34, 'سبأ', 54), (35, 'فاطر', 45), (36, 'یس', 83),
  (37, 'صافات', 182), (38, 'ص', 88), (39, 'زمر', 75), (40, 'غافر', 85), (41, 'فصلت', 54), (42, 'شوری', 53),
  (43, 'زخرف', 89), (44, 'دخان', 59), (45, 'جاثیه', 37), (46, 'احقاف', 35), (47, 'محمد', 38), (48, 'فتح', 29),
  (49, 'حجرات', 18), (50, 'ق', 45), (51, 'ذاریات', 60), (52, 'طور', 49), (53, 'نجم', 62), (54, 'قمر', 55),
  (55, 'الرحمن', 78), (56, 'واقعه', 96), (57, 'حدید', 29), (58, 'مجادله', 22), (59, 'حشر', 24), (60, 'ممتحنه', 13),
  (61, 'صف', 14), (62, 'جمعه', 11), (63, 'منافقون', 11), (64, 'تغابن', 18), (65, 'طلاق', 12), (66, 'تحریم', 12),
  (67, 'ملک', 30), (68, 'قلم', 52), (69, 'حاقه', 52), (70, 'معارج', 44), (71, 'نوح', 28), (72, 'جن', 28),
  (73, 'مزمل', 20), (74, 'مدثر', 56), (75, 'قیامت', 40), (76, 'انسان', 31), (77, 'مرسلات', 50), (78, 'نبأ', 40),
  (79, 'نازعات', 46), (80, 'عبس', 42), (81, 'تکویر', 29), (82, 'انفطار', 19), (83, 'مطففین', 36), (84, 'انشقاق', 25),
  (85, 'بروج', 22), (86, 'طارق', 17), (87, 'اعلی', 19), (88, 'غاشیه', 26), (89, 'فجر', 30), (90, 'بلد', 20),
  (91, 'شمس', 15), (92, 'لیل', 21), (93, 'ضحی', 11), (94, 'شرح', 8), (95, 'تین', 8), (96, 'علق', 19),
  (97, 'قدر', 5), (98, 'بینه', 8), (99, 'زلزله', 8), (100, 'عادیات', 11), (101, 'قارعه', 11), (102, 'تکاثر', 8),
  (103, 'عصر', 3), (104, 'همزه', 9), (105, 'فیل', 5), (106, 'قریش', 4), (107, 'ماعون', 7), (108, 'کوثر', 3),
  (109, 'کافرون', 6), (110, 'نصر', 3), (111, 'مسد', 5), (112, 'اخلاص', 4), (113, 'فلق', 5), (114, 'ناس', 6);
CREATE TEMP TABLE surah_start AS SELECT n, (SELECT coalesce(sum(verses), 0) FROM surah AS before WHERE before.n < surah.n) AS start FROM surah;
INSERT INTO book_chapters (id, book_id, parent_chapter_id, name, description, `order`, start_content_id)
  SELECT 540 + n, 2, NULL, name, NULL, n, (SELECT start FROM surah_start WHERE surah_start.n = surah.n) + 1 FROM surah;
WITH RECURSIVE verse(i) AS (SELECT 1 UNION ALL SELECT i + 1 FROM verse WHERE i < 286)
INSERT INTO book_contents (id, book_chapter_id, text, `order`)
  SELECT start + i, 540 + surah.n, 'Verse ' || surah.n || ':' || i || ' (placeholder for the verse text)', i
  FROM surah JOIN surah_start ON surah_start.n = surah.n JOIN verse ON i <= verses;
-- Juz, hizb (of 120) and page of the Medina mushaf, for al-Fatiha (page 1) and the last three surahs (page 604).
INSERT INTO quran_segments (book_content_id, juz, hizb, page, `order`)
  SELECT id, CASE WHEN book_chapter_id = 541 THEN 1 ELSE 30 END, CASE WHEN book_chapter_id = 541 THEN 1 ELSE 120 END,
    CASE WHEN book_chapter_id = 541 THEN 1 ELSE 604 END, id
  FROM book_contents WHERE book_chapter_id IN (541, 652, 653, 654);

-- The Quran's reader takes its first translator when none is chosen; the API's translators replace it.
INSERT INTO book_translations (id, book_id, translator, `order`, updated_at, last_update_time, reciter_id, audio_path)
  VALUES (1, 2, 'Translator (placeholder)', 1, 0, 0, NULL, NULL);

-- The default reciter: DataStoreReciteSettings' selectedReciterId 5 names book_reciter row 5, the Quran's.
INSERT INTO reciters (id, name, image) VALUES (1, 'Reciter (placeholder)', '');
INSERT INTO book_reciter (id, book_id, reciter_id, path, type, `order`) VALUES (5, 2, 1, 'reciters/placeholder', 'TARTEEL', 1);

-- The other books' chapters; a chapter without children holds nine placeholder paragraphs.
INSERT INTO book_chapters (id, book_id, parent_chapter_id, name, description, `order`, start_content_id) VALUES
  (1001, 4, NULL, 'خطبه‌ها', NULL, 1, NULL), (1002, 4, NULL, 'نامه‌ها', NULL, 2, NULL), (1003, 4, NULL, 'حکمت‌ها', NULL, 3, NULL),
  (1011, 4, 1001, 'خطبه ۱', NULL, 1, NULL), (1012, 4, 1001, 'خطبه ۲', NULL, 2, NULL), (1013, 4, 1001, 'خطبه ۳', NULL, 3, NULL),
  (1021, 4, 1002, 'نامه ۱', NULL, 1, NULL), (1022, 4, 1002, 'نامه ۲', NULL, 2, NULL),
  (1031, 4, 1003, 'حکمت ۱', NULL, 1, NULL), (1032, 4, 1003, 'حکمت ۲', NULL, 2, NULL),
  (1101, 9, NULL, 'دعاهای روزهای هفته', NULL, 1, NULL), (1102, 9, NULL, 'دعاها', NULL, 2, NULL), (1103, 9, NULL, 'زیارت‌ها', NULL, 3, NULL),
  (1111, 9, 1101, 'دعای روز شنبه', NULL, 1, NULL), (1112, 9, 1101, 'دعای روز یکشنبه', NULL, 2, NULL),
  (1113, 9, 1101, 'دعای روز دوشنبه', NULL, 3, NULL), (1114, 9, 1101, 'دعای روز سه‌شنبه', NULL, 4, NULL),
  (1115, 9, 1101, 'دعای روز چهارشنبه', NULL, 5, NULL), (1116, 9, 1101, 'دعای روز پنجشنبه', NULL, 6, NULL),
  (1117, 9, 1101, 'دعای روز جمعه', NULL, 7, NULL),
  (1121, 9, 1102, 'دعای کمیل', NULL, 1, NULL), (1122, 9, 1102, 'دعای توسل', NULL, 2, NULL), (1123, 9, 1102, 'دعای ندبه', NULL, 3, NULL),
  (1131, 9, 1103, 'زیارت عاشورا', NULL, 1, NULL), (1132, 9, 1103, 'زیارت امین‌الله', NULL, 2, NULL),
  (1201, 1, NULL, 'دعای کمیل', NULL, 1, NULL), (1202, 1, NULL, 'زیارت عاشورا', NULL, 2, NULL),
  (1301, 10, NULL, 'دعای فرج', NULL, 1, NULL), (1302, 10, NULL, 'زیارت آل یاسین', NULL, 2, NULL);
WITH RECURSIVE dua(i) AS (SELECT 1 UNION ALL SELECT i + 1 FROM dua WHERE i < 54)
INSERT INTO book_chapters (id, book_id, parent_chapter_id, name, description, `order`, start_content_id)
  SELECT 732 + i, 5, NULL, 'دعای ' || i, NULL, i, NULL FROM dua;
WITH RECURSIVE paragraph(i) AS (SELECT 1 UNION ALL SELECT i + 1 FROM paragraph WHERE i < 9)
INSERT INTO book_contents (id, book_chapter_id, text, `order`)
  SELECT 100000 + 10 * c.id + i, c.id, 'Paragraph ' || i || ' of "' || c.name || '" (placeholder for the book text)', i
  FROM book_chapters AS c JOIN paragraph
  WHERE c.book_id != 2 AND NOT EXISTS (SELECT 1 FROM book_chapters AS child WHERE child.parent_chapter_id = c.id);

-- The daily widget's prayer of each week day (week_day = Julian day number mod 7: 0 Monday ... 6 Sunday).
INSERT INTO prayers (id, book_chapter_id, name, month, day, week_day, rule)
  SELECT id - 1110, id, name, NULL, NULL, (id - 1111 + 5) % 7, NULL FROM book_chapters WHERE parent_chapter_id = 1101;

-- The hadith widget shows one a day, by id from 1.
WITH RECURSIVE hadith(i) AS (SELECT 1 UNION ALL SELECT i + 1 FROM hadith WHERE i < 7)
INSERT INTO hadiths (id, text, translation, reference)
  SELECT i, 'Hadith ' || i || ' (placeholder for the hadith text)', 'Translation of hadith ' || i || ' (placeholder)',
    'Source of hadith ' || i || ' (placeholder)' FROM hadith;

-- The official calendar's days of Iran: month and day in the event's own calendar, months from 1.
INSERT INTO events (id, title, month, day, date_type, is_holiday) VALUES
  (1, 'عید نوروز', 1, 1, 'PERSIAN', 1), (2, 'عید نوروز', 1, 2, 'PERSIAN', 1), (3, 'عید نوروز', 1, 3, 'PERSIAN', 1),
  (4, 'عید نوروز', 1, 4, 'PERSIAN', 1), (5, 'روز جمهوری اسلامی', 1, 12, 'PERSIAN', 1), (6, 'روز طبیعت', 1, 13, 'PERSIAN', 1),
  (7, 'روز بزرگداشت فردوسی', 2, 25, 'PERSIAN', 0), (8, 'رحلت امام خمینی', 3, 14, 'PERSIAN', 1),
  (9, 'قیام ۱۵ خرداد', 3, 15, 'PERSIAN', 1), (10, 'پیروزی انقلاب اسلامی', 11, 22, 'PERSIAN', 1),
  (11, 'روز ملی شدن صنعت نفت', 12, 29, 'PERSIAN', 1),
  (12, 'تاسوعای حسینی', 1, 9, 'CONVENTIONAL_ARABIC', 1), (13, 'عاشورای حسینی', 1, 10, 'CONVENTIONAL_ARABIC', 1),
  (14, 'اربعین حسینی', 2, 20, 'CONVENTIONAL_ARABIC', 1), (15, 'رحلت پیامبر و شهادت امام حسن مجتبی', 2, 28, 'CONVENTIONAL_ARABIC', 1),
  (16, 'شهادت امام رضا', 2, 30, 'CONVENTIONAL_ARABIC', 1), (17, 'شهادت امام حسن عسکری', 3, 8, 'CONVENTIONAL_ARABIC', 1),
  (18, 'میلاد پیامبر و امام جعفر صادق', 3, 17, 'CONVENTIONAL_ARABIC', 1), (19, 'شهادت حضرت فاطمه زهرا', 6, 3, 'CONVENTIONAL_ARABIC', 1),
  (20, 'ولادت امام علی', 7, 13, 'CONVENTIONAL_ARABIC', 1), (21, 'مبعث پیامبر', 7, 27, 'CONVENTIONAL_ARABIC', 1),
  (22, 'ولادت امام مهدی', 8, 15, 'CONVENTIONAL_ARABIC', 1), (23, 'شهادت امام علی', 9, 21, 'CONVENTIONAL_ARABIC', 1),
  (24, 'عید فطر', 10, 1, 'CONVENTIONAL_ARABIC', 1), (25, 'تعطیل به مناسبت عید فطر', 10, 2, 'CONVENTIONAL_ARABIC', 1),
  (26, 'شهادت امام جعفر صادق', 10, 25, 'CONVENTIONAL_ARABIC', 1), (27, 'عید قربان', 12, 10, 'CONVENTIONAL_ARABIC', 1),
  (28, 'عید غدیر خم', 12, 18, 'CONVENTIONAL_ARABIC', 1),
  (29, 'آغاز سال نو میلادی', 1, 1, 'GREGORIAN', 0), (30, 'ولادت حضرت عیسی مسیح', 12, 25, 'GREGORIAN', 0);

-- The bundled audios (the alarm plays a path under "asset" from the assets): adhan 1 is the default muezzin
-- (the API's audios take other ids), 100 the reminders' default, an id apart from the API's audios.
-- Durations in seconds.
INSERT INTO adhan_audios (id, name, path, duration, `order`, type) VALUES
  (1, 'اذان (صدای نمونه)', 'asset:///adhans/001.mp3', 1, 1, 'AdhanAlarm'),
  (100, 'یادآور (صدای نمونه)', 'asset:///adhans/100.mp3', 1, 1, 'AdhanReminderAlarm');

-- Iran's provinces, their capitals' counties and the cities (districts) with their coordinates;
-- district 299 is Tehran, the settings' default.
INSERT INTO location_countries (id, name) VALUES (1, 'ایران');
INSERT INTO location_states (id, name, country_id) VALUES
  (1, 'تهران', 1), (2, 'خراسان رضوی', 1), (3, 'اصفهان', 1), (4, 'فارس', 1), (5, 'آذربایجان شرقی', 1), (6, 'قم', 1),
  (7, 'خوزستان', 1), (8, 'کرمان', 1), (9, 'یزد', 1), (10, 'گیلان', 1), (11, 'البرز', 1), (12, 'کرمانشاه', 1);
INSERT INTO location_cities (id, state_id, name) VALUES
  (1, 1, 'تهران'), (2, 2, 'مشهد'), (3, 3, 'اصفهان'), (4, 4, 'شیراز'), (5, 5, 'تبریز'), (6, 6, 'قم'),
  (7, 7, 'اهواز'), (8, 8, 'کرمان'), (9, 9, 'یزد'), (10, 10, 'رشت'), (11, 11, 'کرج'), (12, 12, 'کرمانشاه');
INSERT INTO location_districts (id, city_id, name, latitude, longitude) VALUES
  (299, 1, 'تهران', 35.6892, 51.3890), (300, 2, 'مشهد', 36.2605, 59.6168), (301, 3, 'اصفهان', 32.6546, 51.6680),
  (302, 4, 'شیراز', 29.5918, 52.5837), (303, 5, 'تبریز', 38.0800, 46.2919), (304, 6, 'قم', 34.6399, 50.8759),
  (305, 7, 'اهواز', 31.3183, 48.6706), (306, 8, 'کرمان', 30.2839, 57.0834), (307, 9, 'یزد', 31.8974, 54.3569),
  (308, 10, 'رشت', 37.2808, 49.5832), (309, 11, 'کرج', 35.8400, 50.9391), (310, 12, 'کرمانشاه', 34.3142, 47.0650);

-- The Islamic months' first days as Julian day numbers, from 1 Muharram 1356 (PersianDateConverter counts its
-- first row as month 16259 + 1) to the end of 1460, by the arithmetical (tabular) Islamic calendar: year y's
-- month m starts 354(y - 1) + floor((3 + 11y) / 30) + ceil(29.5(m - 1)) days after JDN 1948440, 1 Muharram 1.
-- The calendar sync brings the announced starts where they differ; base.db stands at the API's version 3.
WITH RECURSIVE month(j) AS (SELECT 0 UNION ALL SELECT j + 1 FROM month WHERE j < (1460 - 1356 + 1) * 12 - 1)
INSERT INTO islamic_date_start_month_jdn (jdn)
  SELECT 1948440 + (1356 + j / 12 - 1) * 354 + (3 + 11 * (1356 + j / 12)) / 30 + (59 * (j % 12) + 1) / 2 FROM month;
INSERT INTO data_version (data_key, type, version) VALUES ('islamic_date_start_month_jdn', 'calendar', 3);
COMMIT;
